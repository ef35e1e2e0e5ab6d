/*
 * Suspend lambda with two behaviors chosen by mode. create copies mode into a fresh instance and
 * stores its input in remainingSeconds, and invoke runs that copy once. invokeSuspend either maps
 * a seconds value to a resend-code button state (mode 0) or returns a negated test on the stored
 * value (any other mode). Neither branch suspends.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.cyleno.vaglauncher.R;

public final class CountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the countdown-button branch; every other value selects the branch that reads
     * j1.a_2.
     */
    public final int mode;

    public long remainingSeconds;

    public CountdownCoroutine(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (mode) {
            case 0: {
                // Mode 0 expects a Number input. Any non-zero mode builds a mode 1 copy that reads
                // field a of a j1.a_2 input instead.
                CountdownCoroutine result = new CountdownCoroutine(2, completion, 0);
                result.remainingSeconds = ((Number) obj).longValue();
                return result;
            }
            default: {
                CountdownCoroutine result = new CountdownCoroutine(2, completion, 1);
                result.remainingSeconds = ((j1.a_2) obj).a;
                return result;
            }
        }
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (mode) {
            case 0:
                return ((CountdownCoroutine) create(param1, (Continuation) param2))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((CountdownCoroutine) create(param1, (Continuation) param2))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(param1);
                long inputValue = remainingSeconds;
                // Three ranges. Any value from 0 up shows the countdown text with the seconds
                // count, so 30 gives the countdown string with 30. Exactly -1 shows the resend
                // label in the primary button color. Anything below -1, such as -5, shows an empty
                // string in grey.
                return inputValue > -1
                        ? new ResendCodeStatusBtn(
                                R.string.spay_otp_code_resend_btn_countdown,
                                R.plurals.spay_otp_secs_f,
                                R.color.spay_otp_code_info_text_color,
                                inputValue,
                                false
                        )
                        : inputValue == -1
                        ? new ResendCodeStatusBtn(R.string.spay_otp_code_resend_btn, null, R.color.spay_otp_primary_button_color, null, false)
                        : new ResendCodeStatusBtn(R.string.spay_empty_string, null, R.color.spay_text_color_grey, null, false);
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(param1);
                long inputDuration = remainingSeconds;
                // Returns the opposite of j1.a_2.k applied to the stored value, boxed as a
                // Boolean.
                return !j1.a_2.k(inputDuration);
            }
        }
    }
}
