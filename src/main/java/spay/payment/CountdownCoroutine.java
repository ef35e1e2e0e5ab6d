package spay.payment;

import ru.cyleno.vaglauncher.R;

public final class CountdownCoroutine extends t8.i implements B8.m_2 {

    /**
     * 0 selects the countdown branch. Any other value takes the default branch in all three
     * methods.
     */
    public final int mode;

    public long remainingSeconds;

    public CountdownCoroutine(int arity, r8.d_2 completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 completion) {
        switch (mode) {
            case 0: {
                CountdownCoroutine result = new CountdownCoroutine(2, completion, 0);
                result.remainingSeconds = ((Number) obj).longValue();
                return result;
            }
            default: {
                // create always uses arity 2, whatever arity built the current instance.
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
                return ((CountdownCoroutine) create(param1, (r8.d_2) param2))
                        .invokeSuspend(n8.D_2.a);
            default:
                return ((CountdownCoroutine) create(param1, (r8.d_2) param2))
                        .invokeSuspend(n8.D_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        switch (mode) {
            case 0: {
                s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
                z5.a_2.W(param1);
                // Example: 5 and 0 both show the countdown with that number, -1 shows the resend
                // button, and -2 or lower shows the empty string.
                long inputValue = remainingSeconds;
                return inputValue > -1
                        ? new ResendCodeStatusBtn(
                                R.string.spay_otp_code_resend_btn_countdown,
                                R.plurals.spay_otp_secs_f,
                                R.color.spay_otp_code_info_text_color,
                                inputValue,
                                16
                        )
                        : inputValue == -1
                        ? new ResendCodeStatusBtn(R.string.spay_otp_code_resend_btn, null, R.color.spay_otp_primary_button_color, null, 10)
                        : new ResendCodeStatusBtn(R.string.spay_empty_string, null, 0, null, 30);
            }
            default: {
                s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
                z5.a_2.W(param1);
                long inputDuration = remainingSeconds;
                return !j1.a_2.k(inputDuration);
            }
        }
    }
}
