package ru.cyleno.vaglauncher.view

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lights.CarLightsState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/** The car picture's light overlays follow the car's light state. */
@RunWith(AndroidJUnit4::class)
class CarImageViewTest {

    private val view = CarImageView(ApplicationProvider.getApplicationContext<Context>())

    private fun alpha(id: Int) = view.findViewById<View>(id).alpha

    private fun show(state: CarLightsState) {
        view.setCarLightState(state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun lightsThatAreOnShowOverTheBodyAndGoAwayWhenOff() {
        assertEquals(0f, alpha(R.id.car_beam_light_image_view))

        show(CarLightsState(leftTurnLightEnabled = true, highBeamEnabled = true))
        // low and high beam share one overlay
        assertEquals(1f, alpha(R.id.car_beam_light_image_view))
        assertEquals(1f, alpha(R.id.car_left_turn_light_image_view))
        assertEquals(0f, alpha(R.id.car_right_turn_light_image_view))
        assertEquals(0f, alpha(R.id.car_front_fog_image_view))
        assertEquals(1f, alpha(R.id.car_image_view))

        show(CarLightsState(fogLightEnabled = true))
        assertEquals(0f, alpha(R.id.car_beam_light_image_view))
        assertEquals(0f, alpha(R.id.car_left_turn_light_image_view))
        assertEquals(1f, alpha(R.id.car_front_fog_image_view))
    }
}
