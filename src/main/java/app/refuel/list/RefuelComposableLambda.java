/*
 * Provides four composable bodies, chosen by index. The add, edit and delete bodies each draw an
 * icon with a localized label. The fourth builds a one-record sample state and draws the full
 * refuel list screen with stored callbacks.
 */
package app.refuel.list;

import C.b0_2;

import S6.u0_2;

import T0.t_2;

import androidx.compose.material3.ColorScheme;
import U.N_2;
import U.s1_2;

import Z.S;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.actions.ActionLambda;

import callbacks.IndexedTransformer;

import fuel.RefuelRecord;

import screens.RefuelListScreenKt;

import androidx.compose.runtime.Composer;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.cyleno.vaglauncher.R;

public final class RefuelComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * One shared instance per index. RefuelComposables wraps the ADD, EDIT and DELETE instances.
     */
    public static final RefuelComposableLambda ADD = new RefuelComposableLambda(0);
    public static final RefuelComposableLambda EDIT = new RefuelComposableLambda(1);
    public static final RefuelComposableLambda DELETE = new RefuelComposableLambda(2);
    public static final RefuelComposableLambda FORM = new RefuelComposableLambda(3);
    public final int index;

    public RefuelComposableLambda(int index){
        this.index = index;
    }

    @Override
   public final Object invoke (Object first, Object second){
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) first;
                Z.o composerImpl;
                // N() is called instead of drawing only when the low two bits of the flags equal 2
                // and x() is true. For example, 6 (binary 110) gives 2 and may take that path,
                // while 7 gives 3 and always draws.
                if ((((Number) second).intValue() & 3) == 2 && (composerImpl = (Z.o) composer).x()) {
                    composerImpl.N();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = f5.n_2.w();
                    String label = com.bumptech.glide.e_2.O(composer, R.string.feature_refuel_ui_add_refuel);
                    // Passes 0L for the color and 12 as the last argument. The edit and delete
                    // cases pass a scheme color and 4 instead.
                    s1_2.b(icon, label, null, 0L, composer, 0, 12);
                }
                return D_2.a;
            }
            case 1: {
                Composer composer = (Composer) first;
                Z.o composerImpl;
                if ((((Number) second).intValue() & 3) == 2 && (composerImpl = (Z.o) composer).x()) {
                    composerImpl.N();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = D8.a_2.A();
                    String label = com.bumptech.glide.e_2.O(composer, R.string.feature_refuel_ui_edit);
                    ProvidableCompositionLocal localColorScheme = N_2.a;
                    // Reads field o of the ColorScheme provided through N_2.a at this point in
                    // composition; the delete case reads field w.
                    long tint = ((ColorScheme) ((Z.o) composer).k(localColorScheme)).o;
                    s1_2.b(icon, label, null, tint, composer, 0, 4);
                }
                return D_2.a;
            }
            case 2: {
                Composer composer = (Composer) first;
                Z.o composerImpl;
                if ((((Number) second).intValue() & 3) == 2 && (composerImpl = (Z.o) composer).x()) {
                    composerImpl.N();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = D0.c_2.v();
                    String label = com.bumptech.glide.e_2.O(composer, R.string.feature_refuel_ui_delete);
                    ProvidableCompositionLocal localColorScheme = N_2.a;
                    long tint = ((ColorScheme) ((Z.o) composer).k(localColorScheme)).w;
                    s1_2.b(icon, label, null, tint, composer, 0, 4);
                }
                return D_2.a;
            }
            default: {
                Composer composer = (Composer) first;
                Z.o composerImpl;
                if ((((Number) second).intValue() & 3) == 2 && (composerImpl = (Z.o) composer).x()) {
                    composerImpl.N();
                } else {
                    Integer volume = 100;
                    Integer mileage = 100000;
                    Integer price = 500;
                    // Default-argument mask of the sample record
                    int id = (0xee0 & 1) != 0 ? 0 : 1;
                    Integer recordVolume = (0xee0 & 4) != 0 ? null : volume;
                    Integer recordPrice = (0xee0 & 0x10) != 0 ? null : price;
                    Date date = (0xee0 & 0x20) != 0 ? new Date() : null;
                    String comment = (0xee0 & 0x100) != 0 ? null : "Comment for refuel";
                    List records = u0_2.t0(new RefuelRecord(id, 99, recordVolume, mileage, recordPrice, date, null, null,
                            comment, false, null, null));
                    // Passes 12 together with the one-element list that holds the sample record.
                    RefuelListState state = new RefuelListState(12, records);
                    Z.o previewComposer = (Z.o) composer;
                    previewComposer.T(-667621901);
                    // Each callback is read from the next composer slot. A new one is created and
                    // stored with e0 only when that slot holds the empty marker Z.k_2.a.
                    Object nextSlot = previewComposer.H();
                    S empty = Z.k_2.a;
                    if (nextSlot == empty) {
                        nextSlot = new ActionLambda(25);
                        previewComposer.e0(nextSlot);
                    }

                    Function0 onAddClick = (Function0) nextSlot;
                    // Each later slot read is preceded by a call to t_2.h with its own distinct
                    // key.
                    nextSlot = t_2.h(-667620813, previewComposer, false);
                    if (nextSlot == empty) {
                        // The two Function1 callbacks both get IndexedTransformer(9), while add,
                        // back and close get ActionLambda(25).
                        nextSlot = new IndexedTransformer(9);
                        previewComposer.e0(nextSlot);
                    }

                    kotlin.jvm.functions.Function1 onEditClick = (kotlin.jvm.functions.Function1) nextSlot;
                    nextSlot = t_2.h(-667619661, previewComposer, false);
                    if (nextSlot == empty) {
                        nextSlot = new IndexedTransformer(9);
                        previewComposer.e0(nextSlot);
                    }

                    kotlin.jvm.functions.Function1 onDeleteClick = (kotlin.jvm.functions.Function1) nextSlot;
                    nextSlot = t_2.h(-667618413, previewComposer, false);
                    if (nextSlot == empty) {
                        nextSlot = new ActionLambda(25);
                        previewComposer.e0(nextSlot);
                    }

                    Function0 onBack = (Function0) nextSlot;
                    nextSlot = t_2.h(-667617325, previewComposer, false);
                    if (nextSlot == empty) {
                        nextSlot = new ActionLambda(25);
                        previewComposer.e0(nextSlot);
                    }

                    Function0 onClose = (Function0) nextSlot;
                    // p(false) comes after the last callback read and pairs with the T call made
                    // before the first one.
                    previewComposer.p(false);
                    m0.p_2 modifier = m0.p_2.b;
                    float padding = 0;
                    RefuelListScreenKt.RefuelListScreen(state, onAddClick, onEditClick, onDeleteClick, onBack, onClose,
                            modifier, new b0_2(padding, padding, padding, padding), previewComposer, 14380464);
                }
                return D_2.a;
            }
        }
    }
}
