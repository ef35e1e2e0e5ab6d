package app.model2

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class BlockConfigSerializersTest {

    private val json = Json

    @Test
    fun aWidgetBlockIsStoredUnderItsBlockTypeAndReadBack() {
        val widget = AndroidWidget(appWidgetId = 7, provider = "com.example.weather/.WeatherWidget", stretch = false)

        val text = json.encodeToString(CarFeature.Companion.serializer(), widget)

        assertEquals("android_widget", json.parseToJsonElement(text).jsonObject["type"]!!.jsonPrimitive.content)
        assertEquals(widget, json.decodeFromString(CarFeature.Companion.serializer(), text))
    }

    @Test
    fun aMissingStretchReadsAsTrueAndSettinglessBlocksReadAsTheirSingleInstance() {
        val widget = json.decodeFromString(
            CarFeature.Companion.serializer(),
            """{"type":"android_widget","appWidgetId":3,"provider":"p/.W"}""",
        )
        assertEquals(AndroidWidget(3, "p/.W", stretch = true), widget)
        assertEquals(Clock.INSTANCE, json.decodeFromString(CarFeature.Companion.serializer(), """{"type":"clock"}"""))
        assertEquals(
            EvveRioMetrics(emptyList()),
            json.decodeFromString(CarFeature.Companion.serializer(), """{"type":"evverio_metrics"}"""),
        )
    }

    @Test(expected = SerializationException::class)
    fun aBlockTypeThisBuildDoesNotKnowIsRejected() {
        json.decodeFromString(CarFeature.Companion.serializer(), """{"type":"radio"}""")
    }
}
