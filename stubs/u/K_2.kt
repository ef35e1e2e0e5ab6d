// Stand-in for u.K_2, a class of helpers that the shrinker outlined from Kotlin's generated data-class
// code: e folds one Long field into a hashCode (Long.hashCode, then * 31), d one Boolean field the same way
// (Boolean.hashCode), n appends four strings to a
// toString's StringBuilder. g builds the throwable a failing step throws for a value
// (ThrowingHandler.java:13); its type and message stand in no file, so the plainest form: the value
// itself when it is an unchecked exception, else an IllegalStateException naming it (over it as cause). f(composer)
// is a remembered MutableInteractionSource's first value: a new one, stored in the composer's slot (the lowered
// clickable rows call it when the slot holds Composer.Empty: listitems/ListItemContent.kt:64). m is firebase-perf's
// failed-call tail of InstrumentOkHttpEnqueueCallback.onFailure (app/state2/TracedCallback.java:55): the builder's
// setTimeToResponseCompletedMicros(timer.getDurationMicros()), then NetworkRequestMetricBuilderUtil.logError
// (no trace is sent anywhere: firebase-perf is not served, see stubs/u7/e_2.kt).
package u

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object K_2 {
    @JvmStatic fun e(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic fun d(hash: Int, value: Boolean, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic fun n(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first).append(second).append(third).append(fourth)
    }

    @JvmStatic fun f(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    @JvmStatic fun g(value: Any?): RuntimeException =
        value as? RuntimeException ?: IllegalStateException(value.toString(), value as? Throwable)

    @JvmStatic fun m(timer: A7.j_2, builder: u7.e_2, logged: u7.e_2) {
        builder.timeToResponseCompletedMicros = timer.b()
    }
}
