/*
 * Serves as several Compose content lambdas in one Function3 class, picking the behaviour by
 * caseIndex. Each instance holds one captured object, and that object must have the type its case
 * casts it to. The invoke method receives the lambda's own argument, the Composer and an Int of
 * changed flags. Cases 0 and 1 return a field label or error string. Case 2 picks one of three
 * DisplayDataViews contents, case 3 shows a DatePicker, and case 4 and the default case each emit
 * a layout node with children. Every branch opens and closes its own composer groups within the
 * call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package forgotpassword

import pelrozo.PelroZoScreenState

import androidx.compose.runtime.Composer
import androidx.fragment.app.G0_2

import runtime.ComposableLambda

import displaydata.DisplayData

import displaystyle.DisplayStyle
import displaystyle.DisplayStyleHolder

import displayui.DisplayDataViews

import androidx.compose.foundation.layout.windowInsetsPadding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

import ru.cyleno.vaglauncher.R

import androidx.compose.runtime.Composer as ComposerImpl
import Z.p as end

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier


/**
 * Only caseIndex selects the branch, and captured is cast inside that branch, so an instance built
 * with a mismatched pair fails with ClassCastException on its first invoke.
 */
class ForgotPasswordComposables(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The return is a String for cases 0 and 1 and Unit for all others.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (caseIndex) {
            0 -> {
                val hasEmailError = p1 as Boolean
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-84546000)
                // When the error flag is set, the state's emailFieldError is returned, or an empty
                // string if it is null. When the flag is clear, the result is what e_2.O returns
                // for R.string.feature_profile_ui_email.
                val emailFieldError = if (hasEmailError) {
                    (captured as ForgotPasswordScreenState).emailFieldError ?: ""
                } else {
                    com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_email)
                }
                // This pairs with startReplaceGroup above, and the string is computed between the
                // two calls so the branch never returns before this runs.
                composerImpl.end(false)
                emailFieldError
            }

            1 -> {
                val hasPasswordError = p1 as Boolean
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1368328866)
                // This follows the case 0 pattern, but passwordFieldError is read from a
                // PelroZoScreenState and the password string resource is used.
                val passwordFieldError = if (hasPasswordError) {
                    (captured as PelroZoScreenState).passwordFieldError ?: ""
                } else {
                    com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_password)
                }
                composerImpl.end(false)
                passwordFieldError
            }

            2 -> {
                val formState = p1 as DisplayData
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The selected style's value is read during composition and cast to DisplayStyle,
                // so any non-DisplayStyle value throws here.
                val style = (captured as DisplayStyleHolder).selectedStyle.value as DisplayStyle

                // Ordinals 0, 1 and 2 map to the first, second and third content. Any other
                // ordinal throws the result of G0_2.d, so a new DisplayStyle constant needs its
                // own branch here.
                when (style.ordinal) {
                    0 -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1514916805)
                        // changed and 0xe keeps only bits 1 to 3 of the flags. For example, 0x17
                        // becomes 0x6.
                        DisplayDataViews.FirstStyleContent(formState, composerImpl, changed and 0xe)
                        composerImpl.end(false)
                    }

                    1 -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1514918627)
                        DisplayDataViews.SecondStyleContent(formState, composerImpl, changed and 0xe)
                        composerImpl.end(false)
                    }

                    2 -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1514920420)
                        DisplayDataViews.ThirdStyleContent(formState, composerImpl, changed and 0xe)
                        composerImpl.end(false)
                    }

                    else -> throw G0_2.d(1514914602, composer as ComposerImpl, false)
                }

                Unit
            }

            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Nothing to recompose: skip the group
                if ((changed and 0x11) == 16) {
                    // This is reached only when bit 0 is clear and bit 4 is set. For example,
                    // changed 16 masks to 16 and may skip, while 17 masks to 17 and composes. Even
                    // then the group is skipped only if the composer reports skipping.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (@Composable { DatePicker(captured as DatePickerState, title = null, headline = null, showModeToggle = false) } as (Composer, Int) -> Unit)(composer, 0)
                Unit
            }

            4 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If bits 1 and 2 are both clear, the composer is asked about paddingValues: 4 is
                // added if it changed, 2 if not. For example, changed 16 with the same padding
                // gives 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // 0x13 keeps bits 0, 1 and 4, and only the exact value 18 allows a skip. Dirty 18
                // skips when the composer is skipping, while 20 (padding changed) masks to 16 and
                // composes.
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The modifier combines d_2.c with paddingValues through a_2.j, and the measure
                // policy comes from C.r_2.d with Alignment.TopStart and false.
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.c,
                    paddingValues
                )
                val measurePolicy = C.r_2.d(Alignment.TopStart, false)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = m0.a_2.c(composer, modifier)
                val nodeConstructor = L0.i.b
                val applier = composerImpl.applier
                // On first composition the node is created with L0.i.b, and on later passes the
                // existing node is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy, local map and materialized modifier go through Z.b_2.x with
                // their L0.i entries, with the key hash step between the second and third.
                Z.b_2.x(L0.i.f, composer, measurePolicy)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setCompositeKeyHash = L0.i.i
                // n0.a_2.v runs only when inserting or when the remembered value differs from
                // compoundKeyHash, so an unchanged hash does not trigger it again.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    n0.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materializedModifier)
                val screenContent = captured as ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreenState
                // A c_2 state calls h_2.b with no extra input. An InitialErrorViewState passes
                // failureDescription, actionText, null and onAction to h_2.c. Any other state type
                // throws the G0_2.d result.
                if (screenContent is ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.c_2) {
                    composerImpl.startReplaceGroup(-456688263)
                    ru.evtatia.sdk.auth.ui.compose.h_2.b(composer, 0)
                    composerImpl.end(false)
                } else {
                    if (screenContent !is ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.InitialErrorViewState) {
                        throw G0_2.d(-456689822, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(-1272362901)
                    val info = screenContent.onAction
                    ru.evtatia.sdk.auth.ui.compose.h_2.c(screenContent.failureDescription, screenContent.actionText, null, info, composer, 0)
                    composerImpl.end(false)
                }
                // end(true) follows the node opened by startReusableNode and comes after the inner
                // replace group is closed.
                composerImpl.end(true)
                Unit
            }

            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the same dirty-bit check as case 4, here made against the ColumnScope.
                // For example, 16 with an unchanged scope becomes 18 and may skip.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(columnScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifierCompanion = Modifier
                // The first child's modifier starts from align(CenterHorizontally) in the column
                // scope, and the rest of the chain uses values that e_2.p and e_2.o return for
                // this composer.
                C.r_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.n(
                            androidx.compose.foundation.layout.a_2.o(
                                with(columnScope) { modifierCompanion.align(Alignment.CenterHorizontally) },
                                0.0f,
                                ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).h,
                                0.0f,
                                ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).c,
                                5
                            ),
                            ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).h,
                            ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).b
                        ),
                        ru.evtatia.sdk.auth.ui.compose.e_2.o(composer).a.f,
                        J.e_2.a(ru.evtatia.sdk.auth.ui.compose.e_2.p(composer).a)
                    ),
                    composer, 0
                )
                val sheetDefaults = BottomSheetDefaults
                // The second child's modifier is padded by BottomSheetDefaults.windowInsets, and
                // its measure policy comes from C.y_2.a with Arrangement.Top and Alignment.Start.
                val modifier = androidx.compose.foundation.a_2.b(
                    modifierCompanion.windowInsetsPadding(
                        (@Composable { BottomSheetDefaults.windowInsets } as (Composer, Int) -> WindowInsets)(composer, 0)
                    ),
                    ru.evtatia.sdk.auth.ui.compose.e_2.o(composer).c.e,
                    t0.G_2.a
                )
                val measurePolicy = C.y_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = m0.a_2.c(composer, modifier)
                val nodeConstructor = L0.i.b
                // This is the same node setup as case 4: create when inserting, reuse otherwise,
                // then apply the policy, local map, key hash and modifier.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Z.b_2.x(L0.i.f, composer, measurePolicy)
                Z.b_2.x(L0.i.e, composer, localMap)
                val setCompositeKeyHash = L0.i.i
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    n0.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materializedModifier)
                // The captured lambda is invoked with C.A_2.a as its scope and 6 as flags, so it
                // runs as the node's children before end(true).
                val scopeInstance = C.A_2.a
                val changedFlags: Int? = 6
                (captured as ComposableLambda).invoke(scopeInstance, composer, changedFlags)
                composerImpl.end(true)
                Unit
            }
        }
    }
}
