/*
 * Suspend lambda that produces the image shown for a widget provider in the catalog. It first
 * tries the provider's preview image and wraps a non-null result in DrawableImage. Otherwise it
 * loads the provider icon and returns IconImage, whose drawable is null when that load fails or
 * yields nothing. Each platform call is wrapped so that a thrown Throwable becomes a failure
 * value, which is logged as a warning instead of propagating, and the body never suspends.
 */
package app.widget4;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.ui.helpers.UiHelpers;

import functional.BiTransformer;

import kotlin.Result.Failure;


import kotlin.Unit;

import ru.cyleno.vaglauncher.core.logger.Logger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WidgetPreviewLoader extends SuspendLambda implements BiTransformer {
    public Object L$0;
    public final AppWidgetProviderInfo $providerInfo;
    public final Context $context;

    public WidgetPreviewLoader(AppWidgetProviderInfo appWidgetProviderInfo, Context context, Continuation continuation) {
        super(2, continuation);
        this.$providerInfo = appWidgetProviderInfo;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WidgetPreviewLoader widgetPreviewLoader = new WidgetPreviewLoader(this.$providerInfo, this.$context, continuation);
        widgetPreviewLoader.L$0 = obj;
        return widgetPreviewLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetPreviewLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Context context = this.$context;
        AppWidgetProviderInfo info = this.$providerInfo;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure($result);
        CoroutineScope scopeHolder = (CoroutineScope) this.L$0;
        Object previewResult;
        try {
            // Density 0 asks for the default density; a thrown exception becomes a failure value
            // instead of leaving the method.
            previewResult = info.loadPreviewImage(context, 0);
        } catch (Throwable e) {
            previewResult = UiHelpers.wrapFailure(e);
        }
        // Only a thrown exception counts as a failure here; a null preview with no exception moves
        // on silently to the icon fallback.
        Throwable previewFailure = (previewResult instanceof Failure ? ((Failure) previewResult).exception : null);
        Object unknownName = "<unknown>";
        if (previewFailure != null) {
            Logger logger = Logger.INSTANCE;
            Object providerName;
            try {
                // The provider name is read inside its own try because reading it may throw, and
                // in that case the log shows <unknown> instead.
                providerName = info.provider.flattenToShortString();
            } catch (Throwable e) {
                providerName = UiHelpers.wrapFailure(e);
            }
            logger.w("WidgetCatalogPreview", "loadPreviewImage упал для "
                    + (String) (providerName instanceof Failure ? "<unknown>" : providerName), previewFailure);
        }
        // Example: the preview load throws, so previewFailure is logged and previewResult is a
        // Failure, which makes drawable null and sends control on to the icon.
        Drawable drawable = (Drawable) (previewResult instanceof Failure ? null : previewResult);
        if (drawable != null) {
            return new DrawableImage(drawable);
        }
        // No preview image: fall back to the provider icon, which may be null.
        Object iconResult;
        try {
            iconResult = info.loadIcon(context, 0);
        } catch (Throwable e) {
            iconResult = UiHelpers.wrapFailure(e);
        }
        Throwable iconFailure = (iconResult instanceof Failure ? ((Failure) iconResult).exception : null);
        if (iconFailure != null) {
            Logger logger = Logger.INSTANCE;
            Object providerName;
            try {
                providerName = info.provider.flattenToShortString();
            } catch (Throwable e) {
                providerName = UiHelpers.wrapFailure(e);
            }
            logger.w("WidgetCatalogPreview", "loadIcon упал для "
                    + (String) (!(providerName instanceof Failure) ? providerName : unknownName), iconFailure);
        }
        // A failed icon load is logged and becomes a null drawable, so every path that reaches
        // here returns an IconImage.
        Drawable drawable2 = (Drawable) (!(iconResult instanceof Failure) ? iconResult : null);
        return new IconImage(drawable2);
    }
}
