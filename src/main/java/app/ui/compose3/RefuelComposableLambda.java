/*
 * Composable bodies for the refuel screens, chosen by index. Indices 0 to 3 draw an icon row with
 * a localized label: add, edit, history chart and delete. Index 4 builds sample state and
 * remembered callbacks, then draws the full fuel types screen. Each branch first checks whether
 * Compose may skip it. The history icon is built on first use and kept in a static field shared by
 * every later call.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.ui.actions.ActionLambda;

import app.ui.compose.PaddingSpec;

import app.ui.bindings.SettingsViewDispatcher;

import app.ui.transform.ValueTransformer;

import app.ui.util.ComposeHelpers;

import app.ui.widgets.IconRow;

import fuel.FuelTypeModel;


import helpers.ToStringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.cyleno.vaglauncher.R;

import store.StoreFactory;

public final class RefuelComposableLambda implements Function2 {
    /**
     * Shared instances, one per index. Their field order differs from their index numbers: delete
     * is 3, edit is 1 and history is 2.
     */
    public static final RefuelComposableLambda addFuelTypeLambda = new RefuelComposableLambda(0);
    public static final RefuelComposableLambda deleteLambda = new RefuelComposableLambda(3);
    public static final RefuelComposableLambda editLambda = new RefuelComposableLambda(1);
    public static final RefuelComposableLambda historyLambda = new RefuelComposableLambda(2);
    public static final RefuelComposableLambda previewLambda = new RefuelComposableLambda(4);
    public final int index;

    public RefuelComposableLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ImageVector historyIcon;
        ImageVector icon;
        ImageVector deleteIcon;
        ImageVector icon2;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two flag bits equal to 2 mean no parameter changed. In that case a
                // composer that is skipping jumps to the end of the group. For example, flags 6
                // give 6 & 3 = 2 and may skip, while flags 3 give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The add icon is the only one shown with default colour, with 0 and 12 as the
                // trailing arguments. The other rows pass an explicit colour and 3072, 4.
                icon = ComposeHelpers.addIcon();
                IconRow.show(icon, com.bumptech.glide.e_2.O(composer, R.string.feature_refuel_ui_add_fuel_type), null, 0L, composer, 0, 12);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                icon2 = EditKt.getEdit(Icons.Filled.INSTANCE);
                IconRow.show(icon2, com.bumptech.glide.e_2.O(composer2, R.string.feature_refuel_ui_edit), null, t0.G_2.d(4282532418L), composer2, 3072, 4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The chart icon is built once and cached.
                historyIcon = StoreFactory.showChartIcon;
                // A null check on the static field makes the path build run only until the first
                // icon is stored. After that every composition reuses it.
                if (historyIcon == null) {
                    z0.e_2 builder = new z0.e_2("AutoMirrored.Filled.ShowChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    int defaultFillType = VectorKt.getDefaultFillType();
                    SolidColor fill = t0.M_2Kt.M_2(t0.q_2.b);
                    PathBuilder pathBuilder = new PathBuilder();
                    // Path coordinates are in the 24 by 24 viewport set on the builder. They trace
                    // a zigzag line and its offset return, forming one closed filled shape.
                    pathBuilder.moveTo(3.5f, 18.49f);
                    pathBuilder.lineToRelative(6.0f, -6.01f);
                    pathBuilder.lineToRelative(4.0f, 4.0f);
                    pathBuilder.lineTo(22.0f, 6.92f);
                    pathBuilder.lineToRelative(-1.41f, -1.41f);
                    pathBuilder.lineToRelative(-7.09f, 7.97f);
                    pathBuilder.lineToRelative(-4.0f, -4.0f);
                    pathBuilder.lineTo(2.0f, 16.99f);
                    pathBuilder.close();
                    z0.e_2.a(builder, pathBuilder.getNodes(), fill);
                    // The built icon is written back to StoreFactory, so it outlives this lambda
                    // and is shared with any other reader of that field.
                    historyIcon = builder.b();
                    StoreFactory.showChartIcon = historyIcon;
                }
                IconRow.show(historyIcon, com.bumptech.glide.e_2.O(composer3, R.string.feature_refuel_ui_history), null, t0.G_2.d(4282532418L), composer3, 3072, 4);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                deleteIcon = DeleteKt.getDelete(Icons.Filled.INSTANCE);
                IconRow.show(deleteIcon, com.bumptech.glide.e_2.O(composer4, R.string.feature_refuel_ui_delete), null, t0.G_2.d(4289724448L), composer4, 3072, 4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Preview data: not loading, one fuel type with id 1 and amount 100, and the
                // current date.
                FuelTypesState fuelTypesState = new FuelTypesState(false, CollectionsKt.listOf(new FuelTypeModel(1, "Fuel type #1", 100.0f, null, new java.util.Date(), false)), null);
                ComposerImpl composerImpl6 = (ComposerImpl) composer5;
                // Each remembered callback slot is read and compared with Composer's empty
                // sentinel. A new object is created and stored only on the first composition, so
                // later recompositions reuse the same instances.
                composerImpl6.startReplaceableGroup(-197140860);
                Object obj3 = composerImpl6.rememberedValue();
                Object composerCompanion = Composer.Companion.getEmpty();
                if (obj3 == composerCompanion) {
                    obj3 = new ActionLambda(25);
                    composerImpl6.updateRememberedValue(obj3);
                }
                Function0 function0 = (Function0) obj3;
                // cacheByKey is given the next key and the composer and returns that slot's
                // remembered value. It is compared with the same empty sentinel as the first slot.
                Object cacheByKey = ToStringHelper.cacheByKey(-197139772, composerImpl6, false);
                if (cacheByKey == composerCompanion) {
                    cacheByKey = new ValueTransformer(9);
                    composerImpl6.updateRememberedValue(cacheByKey);
                }
                Function1 transformer = (Function1) cacheByKey;
                Object cacheByKey2 = ToStringHelper.cacheByKey(-197138620, composerImpl6, false);
                if (cacheByKey2 == composerCompanion) {
                    cacheByKey2 = new ValueTransformer(9);
                    composerImpl6.updateRememberedValue(cacheByKey2);
                }
                Function1 transformer2 = (Function1) cacheByKey2;
                Object cacheByKey3 = ToStringHelper.cacheByKey(-197137267, composerImpl6, false);
                if (cacheByKey3 == composerCompanion) {
                    cacheByKey3 = new SettingsViewDispatcher((byte) 0, 11);
                    composerImpl6.updateRememberedValue(cacheByKey3);
                }
                Function2 biTransformer = (Function2) cacheByKey3;
                Object cacheByKey4 = ToStringHelper.cacheByKey(-197135708, composerImpl6, false);
                if (cacheByKey4 == composerCompanion) {
                    cacheByKey4 = new ValueTransformer(9);
                    composerImpl6.updateRememberedValue(cacheByKey4);
                }
                Function1 transformer3 = (Function1) cacheByKey4;
                Object cacheByKey5 = ToStringHelper.cacheByKey(-197134620, composerImpl6, false);
                if (cacheByKey5 == composerCompanion) {
                    cacheByKey5 = new ActionLambda(25);
                    composerImpl6.updateRememberedValue(cacheByKey5);
                }
                Function0 function02 = (Function0) cacheByKey5;
                // Closes the group opened above. Moving the start or end would misalign the
                // remembered slots.
                composerImpl6.endReplaceableGroup();
                Modifier fillElement = androidx.compose.foundation.layout.d_2.c;
                // Zero padding on all four sides.
                float padding = 0;
                PaddingSpec paddingSpec = new PaddingSpec(padding, padding, padding, padding);
                // Fills the available size through the shared fill modifier and passes the five
                // remembered callbacks in the order the screen expects.
                FuelTypesScreenKt.FuelTypesScreen(fuelTypesState, function0, transformer, transformer2, biTransformer, transformer3, function02, fillElement, paddingSpec, composer5, 115043760);
                return Unit.INSTANCE;
        }
    }
}
