/*
 * A single Function2 type that stands in for six composable callbacks, chosen by tag. Each call
 * takes a Composer and a boxed Integer. Tags 0 to 4 cast target to the type that tag expects and
 * pass flags with its low bit set, through Z.b_2.A, to one composable function. Any other tag
 * treats target as a Function2 and hands it on with the raw flags.
 */
package app.checkout;

import kotlin.jvm.functions.Function2;

import V4.h0_2;

import androidx.compose.runtime.Composer;

import n8.D_2;

import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.model.ApplicationInfo;
import ru.evtatia.sdk.auth.email.confirm.presentation.r_2;
import ru.evtatia.sdk.kassa.payments.utils.compose.OnLifecycleEventKt;

public final class ScreenContentLambda implements Function2 {
    public final int flags;
    public final int tag;
    public final Object target;

    /**
     * Parameter order is flags, tag, target, while fields are assigned in a different order;
     * callers must pass the tag second.
     */
    public ScreenContentLambda(int flags, int tag, Object target) {
        this.tag = tag;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer flag = (Integer) p2;
        int changedFlags = this.flags;
        Object content = this.target;
        switch (this.tag) {
            case 0:
                // The boxed Integer is unboxed here, so a null second argument throws
                // NullPointerException in every case from 0 to 4.
                flag.intValue();
                // OR-ing in bit 1 turns, for example, flags 6 into 7 and leaves 7 as 7, before the
                // value goes to Z.b_2.A.
                int c4 = Z.b_2.A(changedFlags | 1);
                // target must be a MetricsCatalogState for tag 0; a mismatched object throws
                // ClassCastException, and the same holds for the casts in the cases below.
                FuelPriceHistoryKt.TrendIcon((MetricsCatalogState) content, composer, c4);
                return D_2.a;
            case 1:
                flag.intValue();
                int c3 = Z.b_2.A(changedFlags | 1);
                h0_2.t((ApplicationInfo) content, composer, c3);
                return D_2.a;
            case 2:
                flag.intValue();
                int c2 = Z.b_2.A(changedFlags | 1);
                h0_2.s((UserAccount) content, composer, c2);
                return D_2.a;
            case 3:
                flag.intValue();
                int c = Z.b_2.A(changedFlags | 1);
                r_2.b((RemoteConfig) content, composer, c);
                return D_2.a;
            case 4:
                flag.intValue();
                int c5 = Z.b_2.A(changedFlags | 1);
                ru.evtatia.sdk.auth.phone.countries.presentation.b_2.f(
                        (ru.evtatia.sdk.kassa.payments.tokenize.ui.i) content, composer, c5);
                return D_2.a;
            default:
                // Unlike the numbered tags, this path passes changedFlags unchanged and the boxed
                // Integer as it arrived, with no unboxing beforehand.
                return OnLifecycleEventKt.a(
                        (Function2) content, changedFlags, composer, flag);
        }
    }
}
