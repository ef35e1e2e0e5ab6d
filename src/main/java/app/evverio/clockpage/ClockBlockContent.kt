package app.evverio.clockpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import clock.TimeTicker
import java.util.Date

/**
 * The clock block on its panel: the time over the date, in the ticker's formats. The first frame
 * shows the time at once; later minutes come from the ticker's events, which it publishes every
 * few seconds for every clock of the app.
 */
@Composable
internal fun ClockBlockContent(ticker: TimeTicker, modifier: Modifier) {
    var shown by remember {
        val now = Date()
        mutableStateOf(ticker.timeFormat.format(now) to ticker.dateFormat.format(now))
    }
    LaunchedEffect(ticker) {
        ticker.events.collect { shown = it.time to it.date }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = shown.first, color = Color.White, fontSize = 48.sp)
        Text(text = shown.second, color = Color.White, fontSize = 18.sp)
    }
}
