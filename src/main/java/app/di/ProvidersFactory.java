/*
 * Zero-argument factory whose id selects one of thirty value builders. Ids 0 to 28 each have a
 * case, and every other id, negative ones included, falls through to the last serializer. Some
 * cases return shared instances or serializers, and most construct a new object on every call. Ids
 * 2 and 14 never return a value because they always throw IllegalStateException.
 */
package app.di;

import app.compose.CompositionValue;
import app.concurrency.CoroutineUtils;
import app.indicators.IndicatorKeys;
import app.indicators.IndicatorSource;
import app.locals.CompositionLocals;
import id.LocaleHeaderInterceptor;
import app.launcher.actions.DefaultScreenSpec;
import app.theme.DefaultColors;
import app.theme.DefaultDimensions;
import app.theme.DefaultShapes;
import app.theme.DefaultSpacing;
import app.theme.DefaultTypography;
import app.launcher.FlipTransformation;
import app.launcher.DashboardFragment;
import app.dashboard2.FuelConsumptionHelper;

import android.app.Instrumentation;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import okhttp3.OkHttpClient;

import ru.cyleno.vaglauncher.VagComfortableApp;
import ru.cyleno.vaglauncher.broadcast.ApplicationListChangedBroadcastReceiver;
import ru.cyleno.vaglauncher.view.CanDataIndicatorView;
import ru.evtatia.sdk.auth.LocationProvider;
import ru.evtatia.sdk.auth.EvtaTiaAuth;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult;
import ru.evtatia.sdk.auth.api.model.ErrorAccountForRecoveryNotFound;
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound;
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport;

public final class ProvidersFactory implements Function0 {
    public final int id;

    public ProvidersFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Boolean.FALSE;
            case 1:
                {
                    int initFlag = VagComfortableApp.initFlag;
                    return new ActivityLifecycleLogger();
                }
            case 2:
                throw new IllegalStateException("Brand \u043d\u0435 \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d. \u0423\u0431\u0435\u0434\u0438\u0442\u0435\u0441\u044c, \u0447\u0442\u043e CylenoTheme \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f \u0432 \u043a\u043e\u043c\u043f\u043e\u0437\u0438\u0446\u0438\u0438.");
            case 3:
                {
                    int initFlag = ApplicationListChangedBroadcastReceiver.initFlag;
                    return CoroutineUtils.createScope(CoroutineUtils.createJob());
                }
            case 4:
                {
                    // Keeps the sources in IndicatorSource.ALL whose value is non-null, in their
                    // original order; if none qualify, the result is an empty ArrayList.
                    Iterable sources = IndicatorSource.ALL;
                    ArrayList list = new ArrayList<>();
                    for (Object source : sources) {
                        if (((IndicatorSource) source).value != null) {
                            list.add(source);
                        }
                    }
                    return list;
                }
            case 5:
                // Pattern "EE" gives the abbreviated day-of-week name. The default locale is fixed
                // when the format is created, so a later locale change needs a new instance.
                return new SimpleDateFormat("EE", Locale.getDefault());
            case 6:
                {
                    // Default-locale number format capped at one fraction digit; in an English
                    // locale 12.34 prints as "12.3" and 5.0 as "5".
                    NumberFormat instance = NumberFormat.getNumberInstance();
                    instance.setMaximumFractionDigits(1);
                    return instance;
                }
            case 7:
                return new Instrumentation();
            case 8:
                return new FlipTransformation(DashboardFragment.HORIZONTAL);
            case 9:
                return new FlipTransformation(DashboardFragment.VERTICAL);
            case 10:
                {
                    // Adds four names for every key in IndicatorKeys.keys, then four for every
                    // FuelConsumptionHelper.Type text. A key "x" gives "x_indicator_0" through
                    // "x_indicator_3", so the list holds four entries per key or type, with keys
                    // first.
                    List builder = CollectionsKt.createListBuilder();
                    for (String str : (List<String>) IndicatorKeys.keys) {
                        // until(0, 4) excludes 4, so it yields exactly 0, 1, 2 and 3.
                        IntIterator iterator = RangesKt.until(0, 4).iterator();
                        while (iterator.hasNext()) {
                            builder.add(str + "_indicator_" + iterator.nextInt());
                        }
                    }
                    for (FuelConsumptionHelper.Type group : (Iterable<FuelConsumptionHelper.Type>) FuelConsumptionHelper.Type.getEntries()) {
                        IntIterator iterator = RangesKt.until(0, 4).iterator();
                        while (iterator.hasNext()) {
                            int index = iterator.nextInt();
                            builder.add(group.getText() + "_indicator_" + index);
                        }
                    }
                    return CollectionsKt.build(builder);
                }
            case 11:
                {
                    int initFlag = CanDataIndicatorView.initFlag;
                    ColorMatrix colorMatrix = new ColorMatrix();
                    // Saturation 0 removes all colour, so the filter draws content in greyscale.
                    colorMatrix.setSaturation(0.0f);
                    return new ColorMatrixColorFilter(colorMatrix);
                }
            case 12:
                // A fixed set of four auth route paths, built again on each call.
                return ArraysKt.toSet(new String[]{"auth/login", "auth/register", "auth/account/restore", "auth/password/forgot"});
            case 13:
                // Builds a new OkHttpClient with LocaleHeaderInterceptor on every call, so each
                // caller gets its own connection pool and dispatcher.
                return new OkHttpClient.Builder().addInterceptor(new LocaleHeaderInterceptor()).build();
            case 14:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 15:
                // Cases 15 to 19 return shared theme default instances rather than new objects.
                return DefaultColors.INSTANCE;
            case 16:
                return DefaultTypography.INSTANCE;
            case 17:
                return DefaultShapes.INSTANCE;
            case 18:
                return DefaultSpacing.INSTANCE;
            case 19:
                return DefaultDimensions.INSTANCE;
            case 20:
                // The handler posts to the main thread's looper no matter which thread invokes
                // this.
                return new Handler(Looper.getMainLooper());
            case 21:
                {
                    CompositionValue value = CompositionLocals.current;
                    // Case 21 always yields null.
                    return null;
                }
            case 22:
                return new DefaultScreenSpec();
            case 23:
                return LocationProvider.INSTANCE.provideLocationHeaderManager();
            case 24:
                return EvtaTiaAuth.a();
            case 25:
                return BindSocialAccountResult.Status.Companion.serializer();
            case 26:
                // A new SecureRandom on each call.
                return new SecureRandom();
            case 27:
                return ErrorAccountForRecoveryNotFound.INSTANCE.serializer();
            case 28:
                return ErrorAccountNotFound.INSTANCE.serializer();
            default:
                // Reached for id 29 and for any id not matched above, so an unknown id returns
                // this serializer instead of throwing.
                return ErrorContactTechnicalSupport.INSTANCE.serializer();
        }
    }
}
