package ru.evtatia.sdk.core_api

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The SDK's own R holds literal ids: the resource step must give those resources the same ids. */
@RunWith(AndroidJUnit4::class)
class CoreApiResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun literalIdsResolveToTheAppResources() {
        assertEquals(0xFF03DAC5.toInt(), context.getColor(R.color.teal_200))
        assertEquals(0xFFFFFFFF.toInt(), context.getColor(R.color.white))
        assertEquals(context.getString(ru.cyleno.vaglauncher.R.string.app_name), context.getString(R.string.app_name))
    }
}
