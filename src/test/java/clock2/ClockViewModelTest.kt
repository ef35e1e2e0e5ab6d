package clock2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import clock.TimeTicker
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ClockViewModelTest {

    @Test
    fun aTickTurnsTheArrowsToTheTimeOnTheDial() = runBlocking {
        val ticker = TimeTicker(ApplicationProvider.getApplicationContext<Context>())
        val viewModel = ClockViewModel(ticker)
        withTimeout(5_000) { while (ticker.events.subscriptionCount.value == 0) delay(10) }

        ticker.publishTime()
        val now = Calendar.getInstance()
        // at 0:00 and 12:00 the arrows stay where they start, so waiting stops after a while
        withTimeoutOrNull(2_000) { while (viewModel.uiState.value == ClockScreenState(0f, 0f)) delay(10) }

        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)
        assertEquals(minute * 6f, viewModel.uiState.value.minuteAngle, 0.01f)
        // 24-hour time folds onto the dial and the hour arrow creeps with the minutes
        assertEquals((hour % 12) * 30f + minute * 0.5f, viewModel.uiState.value.hourAngle, 0.01f)
    }
}
