/*
 * Replays one of two composable calls from captured arguments. kind 0 draws a fuel amount card for
 * a FuelTypeModel with four callbacks. kind 1 draws a widget catalog item. Both pass changed flags
 * of constant 1. Slot names hold only for kind 0, because kind 1 reuses onEdit, onAction and
 * onSubmit for other types.
 */
package app.ui.compose3;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.compose.runtime.Composer;

import app.concurrency.AppDispatchers;

import app.lang.Unit;

import app.ui.compose4.UiComponents;

import compose.modifier.Modifier2;

import app.widget2.WidgetCatalogEntry;

import app.widget4.WidgetCatalogUi;

import composeruntime.ComposeRuntime;

import fuel.FuelTypeModel;

import functional.BiTransformer;

import kotlin.jvm.functions.Function0;

public final class WidgetContent implements BiTransformer {
    /**
     * Holds a FuelTypeModel for kind 0 and a WidgetCatalogEntry for kind 1.
     */
    public final Object state;
    public final int kind;
    public final Function0 onBack;
    public final Object onEdit;
    public final Object onAction;
    public final Object onSubmit;
    public final Modifier2 theme;

    /**
     * The trailing int is not stored; this constructor always sets kind 0.
     */
    public WidgetContent(FuelTypeModel fuelTypeModel, Function0 onBack, Function0 onEdit, Function0 onAction, Function0 onSubmit, Modifier2 modifier2, int i) {
        this.kind = 0;
        this.state = fuelTypeModel;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onAction = onAction;
        this.onSubmit = onSubmit;
        this.theme = modifier2;
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object composer, Object changedFlags) {
        switch (kind) {
            case 0:
                int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                UiComponents.FuelAmountCard((FuelTypeModel) state, onBack, (Function0) onEdit, (Function0) onAction, (Function0) onSubmit, theme, (Composer) composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composer;
                int iUpdateChangedFlags2 = ComposeRuntime.updateChangedFlags(1);
                // The casts depend on kind 1's slot use: onEdit is provider info, onAction a
                // Context, onSubmit the dispatchers. onBack is the item's only callback.
                WidgetCatalogUi.WidgetItem((WidgetCatalogEntry) state, (AppWidgetProviderInfo) onEdit, (Context) onAction, (AppDispatchers) onSubmit, onBack, theme, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores non-callback objects in the callback-named slots. Only onBack keeps its Function0
     * meaning, and the trailing int is not stored here either.
     */
    public WidgetContent(WidgetCatalogEntry widgetCatalogEntry, AppWidgetProviderInfo appWidgetProviderInfo, Context context, AppDispatchers appDispatchers, Function0 onBack, Modifier2 modifier2, int i) {
        this.kind = 1;
        this.state = widgetCatalogEntry;
        this.onEdit = appWidgetProviderInfo;
        this.onAction = context;
        this.onSubmit = appDispatchers;
        this.onBack = onBack;
        this.theme = modifier2;
    }
}
