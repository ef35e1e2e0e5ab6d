/*
 * Composes the block picker as a layout node whose content animates between picker steps. On each
 * pass it reads the current step from capturedStep and hands it to an animated-content call
 * labelled block_picker_step. That call's content lambda is a variant-0 ScreenContent built from
 * this sheet's callbacks and state. The node is opened before the content call and closed after
 * it, so the content becomes the node's children.
 */
package app.flow3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Passes its values into ScreenContent's first constructor by position: onClose goes into the
 * dialogFactory slot, dialogFactory into onClose and capturedStep into resultData, so one object
 * travels under different names.
 */
class BlockPickerSheet(
    private val onClose: Function1<*, *>,
    private val remoteConfig: Function2<Any?, Any?, Any?>,
    private val config: V9.z_2,
    private val capturedStep: androidx.compose.runtime.MutableState<Any?>,
    private val viewModelHolder: androidx.compose.runtime.MutableState<Any?>,
    private val dialogFactory: () -> Unit,
    private val onBack: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(io: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val modifier = (changedArg as Number).toInt()
        // Skips only when the masked changed bits equal 16 and the composer allows skipping; for
        // example, a mask of 17 gives 17 and 0x11 = 17, so the body runs.
        if (modifier and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box whose size animates while the picker steps change
            val reorder: Modifier = androidx.compose.animation.c_2.a(m0.p_2.b, v.e_2.r(180, 6, null), 2)
            val measurePolicy = C.r_2.d(m0.c_2.a, false)
            val rememberCompositeKeyHash3 = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifierMaterialize = m0.a_2.c(composer, reorder)
            val constructor = L0.i.b
            // The node must be started, then created or reused, then given its measure policy,
            // locals, key hash and modifier, and finally closed by endNode below, in this order;
            // the key hash is written only when inserting or when it differs from the remembered
            // value.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Z.b_2.x(L0.i.f, composer, measurePolicy)
            Z.b_2.x(L0.i.e, composer, localMap)
            val setCompositeKeyHash2 = L0.i.i
            if (composer.inserting || composer.rememberedValue() != rememberCompositeKeyHash3) {
                n0.a_2.v(rememberCompositeKeyHash3, composer as Z.o, rememberCompositeKeyHash3, setCompositeKeyHash2)
            }
            Z.b_2.x(L0.i.c, composer, modifierMaterialize)
            // Reading the state during composition makes this lambda recompose whenever the step
            // changes.
            val step = capturedStep.getValue()
            composer.startReplaceGroup(-78589432)
            var changedInvalid = composer.rememberedValue()
            // Composer.Empty marks a slot never filled, so the value from Oe.h_2(6) is created on
            // the first composition and reused afterwards.
            if (changedInvalid === Composer.Empty) {
                changedInvalid = Oe.h_2(6)
                composer.updateRememberedValue(changedInvalid)
            }
            composer.endReplaceGroup()
            androidx.compose.animation.a_2.a(
                step,
                null,
                changedInvalid as Function1<*, *>,
                null,
                "block_picker_step",
                null,
                h0.c_2.d(593135942, ScreenContent(
                    onClose,
                    remoteConfig,
                    config,
                    viewModelHolder,
                    capturedStep,
                    dialogFactory,
                    onBack
                ), composer),
                composer,
                1597824,
                42
            )
            composer.endNode()
        }
        return Unit
    }
}
