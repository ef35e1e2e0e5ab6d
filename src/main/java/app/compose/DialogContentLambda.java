/*
 * Composable lambda that keeps the arguments for one of six composable calls in loosely typed
 * fields, then casts them back and forwards them when invoked, picking the target by kind. Four
 * constructors fix kinds 1, 2, 4 and 5; the generic eight-argument constructor takes kind from the
 * caller and is the only shown way to get kinds 0 and 3. The same field plays a different role for
 * each kind, so a constructor and its switch branch must agree on what each field holds, or a cast
 * in invoke throws ClassCastException. Every branch returns D_2.a.
 */
package app.compose;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.lifecycle.ViewModelKeyedFactory;

import badge.Badge;

import app.composables.ComposeUtilsKt;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordEnter;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

import theme.ButtonTextStyle;

public final class DialogContentLambda implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * count usually carries the caller's change mask, which gets bit 0 set before Z.b_2.A. In kind
     * 2 it is instead forwarded as a plain argument to Badge.drawStatus.
     */
    public final int count;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public DialogContentLambda(Modifier first, Painter third, String second, String fourth, boolean flag, h0.b_2 fifth, int count) {
        this.kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.count = count;
    }

    public DialogContentLambda(Object second, Object first, Object third, boolean flag, Object fourth, Object fifth, int count, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.count = count;
    }

    /**
     * Kind 2 stores three separate Function0 callbacks in third, fourth and fifth, and invoke
     * passes them to Badge.drawStatus in the order fifth, third, fourth.
     */
    public DialogContentLambda(String second, int count, boolean flag, Function0 fifth, Function0 third, Function0 fourth, Modifier first, int unused) {
        this.kind = 2;
        this.second = second;
        this.count = count;
        this.flag = flag;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Kind 4 keeps two callbacks in fifth and fourth, and invoke passes them in that order, fifth
     * before fourth.
     */
    public DialogContentLambda(ru.evtatia.sdk.kassa.payments.errorFormatter.b_2 second, boolean flag, Amount first, ViewModelKeyedFactory third, Function0 fifth, Function0 fourth, int count) {
        this.kind = 4;
        this.second = second;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.count = count;
    }

    /**
     * For kind 5, first holds a Function1 rather than a Modifier, and third holds the
     * SnackbarHostState.
     */
    public DialogContentLambda(ru.evtatia.sdk.kassa.payments.model.i second, Function0 fifth, kotlin.jvm.functions.Function1 first, SnackbarHostState third, Pf.g_2 fourth, boolean flag, int count) {
        this.kind = 5;
        this.second = second;
        this.fifth = fifth;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        switch (kind) {
            case 0:
                int updated = Z.b_2.A(count | 1);
                ButtonColors colors = (ButtonColors) third;
                ButtonTextStyle style = (ButtonTextStyle) fourth;
                Function0 onClick = (Function0) fifth;
                ComposeUtilsKt.ColoredTextButton((String) second, (Modifier) first, colors, flag, style, onClick, composer, updated);
                return D_2.a;
            case 1:
                int updated2 = Z.b_2.A(count | 1);
                h0.b_2 content = (h0.b_2) fifth;
                ComposeUtilsKt.EmptyStateLargeView((Modifier) first, (Painter) third, (String) second, (String) fourth, flag, content, composer, updated2);
                return D_2.a;
            case 2:
                // Kind 2 ignores count for the mask and always passes Z.b_2.A(1572865), because
                // count is a real argument of drawStatus there.
                int updated3 = Z.b_2.A(1572865);
                Function0 fourthAction = (Function0) fourth;
                Modifier modifier = (Modifier) first;
                Badge.drawStatus((String) second, count, flag, (Function0) fifth, (Function0) third, fourthAction, modifier, composer, updated3);
                return D_2.a;
            case 3:
                ((Integer) flagsValue).intValue();
                int updated4 = Z.b_2.A(count | 1);
                ru.evtatia.sdk.auth.password.enter.presentation.c_2.a((Vf.t_2) second, (AuthRoute$PasswordEnter) first,
                        (Config) third, flag, (ru.evtatia.sdk.auth.utils.i) fourth,
                        (ru.evtatia.sdk.auth.router.auth.e_2) fifth, composer, updated4);
                return D_2.a;
            case 4:
                int updated5 = Z.b_2.A(count | 1);
                Function0 fifthAction = (Function0) fifth;
                Function0 fourthAction2 = (Function0) fourth;
                ru.evtatia.sdk.auth.router.auth.c_2.k((ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) second, flag,
                        (Amount) first, (ViewModelKeyedFactory) third, fifthAction, fourthAction2, composer, updated5);
                return D_2.a;
            // The default branch serves kind 5 and any kind above 5 or below 0. It casts second,
            // fifth, first, third and fourth to the kind 5 types.
            default:
                int updated6 = Z.b_2.A(count | 1);
                SnackbarHostState scaffold = (SnackbarHostState) third;
                Pf.g_2 flow = (Pf.g_2) fourth;
                boolean flag = this.flag;
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.i((ru.evtatia.sdk.kassa.payments.model.i) second,
                        (Function0) fifth, (kotlin.jvm.functions.Function1) first, scaffold, flow, flag, composer, updated6);
                return D_2.a;
        }
    }
}
