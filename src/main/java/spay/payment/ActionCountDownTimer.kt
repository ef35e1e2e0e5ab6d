/*
 * Adapts Android's CountDownTimer to lambdas: each tick passes the remaining milliseconds to
 * tickAction when it is non-null, and finishing runs onFinishTimerAction.
 */
package spay.payment

import android.os.CountDownTimer

class ActionCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    val tickAction: ((Long) -> Unit)?,
    val onFinishTimerAction: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        onFinishTimerAction()
    }

    override fun onTick(millisUntilFinished: Long) {
        tickAction?.invoke(millisUntilFinished)
    }
}
