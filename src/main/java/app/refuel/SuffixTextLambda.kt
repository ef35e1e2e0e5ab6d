package app.refuel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The price field's suffix (kind 4): the local currency per litre, "currency/litres". */
class SuffixTextLambda(private val kind: Int, private val currency: String, private val unit: String) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text("$currency/$unit") }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
