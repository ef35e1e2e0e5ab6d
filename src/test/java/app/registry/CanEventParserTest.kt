package app.registry

import app.canbus.platform.VehiclePlatform
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.settings.PagesConfig
import can.CanMessage
import datastore.ReadPrefCoroutine
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import vehicle.display.CarEvent
import vehicle.display.ChargeStatus
import vehicle.display.DistanceValue
import vehicle.display.DoorStatus
import vehicle.display.FuelRemaining
import vehicle.display.Handbrake
import vehicle.display.LightState
import vehicle.display.LowFuel
import vehicle.display.MediaButton
import vehicle.display.Mileage
import vehicle.display.TextHolder
import vehicle.display.WheelKeys

/** Frames as a PQ35 bus sends them, through the parser the CAN service uses, into car events. */
@RunWith(AndroidJUnit4::class)
class CanEventParserTest {

    private fun parser(platform: VehiclePlatform = VehiclePlatform.UNIVERSAL_PQ35) =
        CanEventParser(DefaultItems()) { platform }

    private fun frame(id: Int, vararg bytes: Int) = CanMessage(id, bytes.size, bytes.toList())

    private fun parse(parser: CanEventParser, message: CanMessage): Set<CarEvent> = runBlocking { parser(message) }

    @Test
    fun doorFrameGivesTheOpenDoor() {
        val events = parse(parser(), frame(0x470, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00))

        val doors = events.filterIsInstance<DoorStatus>().single()
        assertTrue(doors.isDriverDoorOpen)
        assertFalse(doors.isPassengerDoorOpen)
        assertTrue(doors.isAnyDoorOpen)
    }

    @Test
    fun fuelFrameGivesLitresLowFuelAndHandbrake() {
        // byte 0 bit 5 is the handbrake, byte 3 the litres with the low-fuel flag in its top bit
        val events = parse(parser(), frame(0x621, 0x20, 0x00, 0x00, 0x2A, 0x00, 0x00, 0x00))

        assertTrue(FuelRemaining(42) in events)
        assertTrue(LowFuel(false) in events)
        assertTrue(Handbrake(true) in events)
    }

    @Test
    fun speedFrameGivesKilometresPerHour() {
        // 60 km/h is 60 * 190 + 1 = 0x2C89; 0x70 in byte 5 means no gear is reported
        val events = parse(parser(), frame(0x359, 0x00, 0x00, 0x2C, 0x89, 0x00, 0x70, 0x00, 0x00))

        assertEquals(listOf(DistanceValue(60)), events.filterIsInstance<DistanceValue>())
    }

    @Test
    fun lightsSeatbeltAndMileage() {
        val p = parser()
        val lights = parse(p, frame(0x531, 0x02, 0x00, 0x00, 0x00)).filterIsInstance<LightState>().single()
        assertTrue(lights.isLowBeamEnabled)
        assertFalse(lights.isHighBeamEnabled)

        // 0x10 in byte 1 is the unfastened flag
        assertTrue(ChargeStatus(false) in parse(p, frame(0x151, 0x00, 0x10, 0x00, 0x00)))
        assertTrue(ChargeStatus(true) in parse(p, frame(0x151, 0x00, 0x00, 0x00, 0x00)))

        assertTrue(Mileage(10000) in parse(p, frame(0x65D, 0x00, 0x10, 0x27, 0x00, 0x00, 0x00, 0x00, 0x00)))
    }

    @Test
    fun vinIsJoinedFromThreeFramesInOrder() {
        val p = parser()
        val vin = "WVWZZZ1KZ8W123456"
        val chars = vin.map { it.code }
        assertTrue(parse(p, frame(0x65F, 0, *chars.subList(0, 7).toIntArray())).none { it is TextHolder })
        assertTrue(parse(p, frame(0x65F, 1, *chars.subList(7, 14).toIntArray())).none { it is TextHolder })
        val last = parse(p, frame(0x65F, 2, *chars.subList(14, 17).toIntArray(), 0, 0, 0, 0))

        assertEquals(TextHolder(vin), last.filterIsInstance<TextHolder>().single())
    }

    @Test
    fun vinFrameOutOfOrderIsIgnored() {
        val p = parser()
        val chars = "WVWZZZ1KZ8W123456".map { it.code }
        parse(p, frame(0x65F, 0, *chars.subList(0, 7).toIntArray()))
        // the second frame never came, so the third does not complete a VIN
        val last = parse(p, frame(0x65F, 2, *chars.subList(14, 17).toIntArray(), 0, 0, 0, 0))

        assertTrue(last.none { it is TextHolder })
    }

    @Test
    fun aVinWhoseLastFrameWasLostIsNotJoinedToTheNext() {
        val p = parser()
        val first = "WVWZZZ1KZ8W123456".map { it.code }
        val next = "TMBJJ7NE1E0123789".map { it.code }
        parse(p, frame(0x65F, 0, *first.subList(0, 7).toIntArray()))
        parse(p, frame(0x65F, 1, *first.subList(7, 14).toIntArray()))
        // the first VIN's third frame never came; the next sequence starts over with frame 0
        parse(p, frame(0x65F, 0, *next.subList(0, 7).toIntArray()))
        parse(p, frame(0x65F, 1, *next.subList(7, 14).toIntArray()))
        val last = parse(p, frame(0x65F, 2, *next.subList(14, 17).toIntArray(), 0, 0, 0, 0))

        assertEquals(listOf(TextHolder("TMBJJ7NE1E0123789")), last.filterIsInstance<TextHolder>())
    }

    @Test
    fun steeringWheelKeysOnlyForTheirPlatform() {
        val keyFrame = frame(0x5C3, 0x39, 0x0C)

        assertTrue(parse(parser(VehiclePlatform.UNIVERSAL_PQ35), keyFrame).none { it is WheelKeys })
        assertEquals(setOf(WheelKeys(MediaButton.NEXT_TRACK)), parse(parser(VehiclePlatform.AUDI_TT), keyFrame))
    }

    @Test
    fun thePlatformChosenInSettingsPicksTheDecoders() {
        val settings = PagesConfig(ApplicationProvider.getApplicationContext())
        val keyFrame = frame(0x5C3, 0x39, 0x0C)
        // nothing chosen yet: the universal platform, which has no steering-wheel key decoder
        assertTrue(parse(CanEventParser(DefaultItems(), ReadPrefCoroutine { settings }), keyFrame).isEmpty())

        VehiclePlatformSetting.setValue(VehiclePlatform.AUDI_TT.code)
        runBlocking { settings.write(VehiclePlatformSetting) }

        assertEquals(setOf(WheelKeys(MediaButton.NEXT_TRACK)), parse(CanEventParser(DefaultItems(), ReadPrefCoroutine { settings }), keyFrame))
    }

    @Test
    fun aFailingDecoderDoesNotHideTheOthers() {
        // Declared length 7 but only one byte: the fuel decoders throw, the handbrake one still reads byte 0.
        val events = parse(parser(), CanMessage(0x621, 7, listOf(0x20)))

        assertEquals(setOf<CarEvent>(Handbrake(true)), events)
    }
}
