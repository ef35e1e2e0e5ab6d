/*
 * Turns UI events into calls on one Transformer. Each call casts the value for its kind, usually
 * stores it in the shared MutableState, and then forwards it to onChange. Kind 0 stores a focus
 * flag, and kinds 1 to 4 and 15 wrap the string in a change action. Kind 5 builds metric
 * references and leaves state untouched, kind 9 caps the length, and the other listed kinds pass
 * the raw string on. The secondary constructors set kind to 7 or wrap a plain function as the
 * Transformer.
 */
package app.auth.compose

import app.model2.EvveRioMetricRef
import app.canbus.diagnostics.DataSource
import app.evverio.metric.EvveRioMetricDescriptor
import app.model2.EvveRioMetrics
import functional.Transformer
import registration.OnEmailChanged as EmailChangedAction
import registration.OnNicknameChanged as NicknameChangedAction
import registration.OnPasswordChanged as PasswordChangedAction
import registration.OnRepeatPasswordChanged as RepeatPasswordChangedAction
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import app.error.OnEmailChanged
import app.error.OnPasswordChanged
import kotlin.Unit

internal class ValueChangeHandler(
    private val onChange: Transformer,
    private val state: MutableState<Any>,
    val kind: Int
) : Transformer, Function1<Any?, Any?> {

    /**
     * Takes the same callback and state, with kind 7, which stores the string and forwards it
     * unchanged.
     */
    constructor(state: MutableState<Any>, onChange: Transformer) : this(onChange, state, 7)

    /** The sign-in form's fields (AuthNavigationUtils.kt AuthScreen, kinds 15 and 16): a Function1 acceptor. */
    @Suppress("UNCHECKED_CAST")
    constructor(onChange: (Any?) -> Any?, state: MutableState<Any?>, kind: Int) : this(
        object : Transformer { override fun invoke(argument: Any?): Any? = onChange(argument) }, state as MutableState<Any>, kind
    )

    /**
     * Always returns Unit. Each cast comes before the state write, so a value of the wrong type,
     * or null for the string kinds, throws ClassCastException and leaves state as it was.
     */
    override fun invoke(v: Any?): Any {
        when (kind) {
            0 -> {
                v as FocusState
                state.value = v.isFocused
                onChange.invoke(v.isFocused)
            }
            1 -> {
                v as String
                state.value = v
                onChange.invoke(NicknameChangedAction(v))
            }
            2 -> {
                v as String
                state.value = v
                onChange.invoke(EmailChangedAction(v))
            }
            8 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            3 -> {
                v as String
                state.value = v
                onChange.invoke(PasswordChangedAction(v))
            }
            4 -> {
                v as String
                state.value = v
                onChange.invoke(RepeatPasswordChangedAction(v))
            }
            5 -> {
                v as List<EvveRioMetricDescriptor>
                // Here state is only read and must already hold a DataSource. Every descriptor is
                // paired with that one source, so three descriptors give three references and an
                // empty list gives empty metrics.
                onChange.invoke(EvveRioMetrics(v.map { d ->
                    EvveRioMetricRef(d.key(), (state.value as DataSource).source)
                }))
            }
            6 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            7 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            9 -> {
                v as String
                // Text of 100 characters is accepted. Text of 101 is dropped silently, so neither
                // state nor onChange sees it and the field keeps its previous value.
                if (v.length <= 100) {
                    state.value = v
                    onChange.invoke(v)
                }
            }
            10 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            11 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            12 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            13 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            14 -> {
                v as String
                state.value = v
                onChange.invoke(v)
            }
            15 -> {
                v as String
                state.value = v
                // This OnEmailChanged comes from app.error, unlike the registration actions used
                // by kinds 2 and 3, which are imported under aliases.
                onChange.invoke(OnEmailChanged(v))
            }
            else -> {
                // Every kind not matched above, 16 included, is treated as a password edit.
                v as String
                state.value = v
                onChange.invoke(OnPasswordChanged(v))
            }
        }
        return Unit
    }
}
