package app.di

import android.hardware.usb.UsbManager
import app.brirara.BriraraSerialDataSource
import app.concurrency.AppDispatchers
import app.flow6.PageIdResolver
import app.serial.SerialDataSourceImpl
import app.serial.SerialDataSourceProvider
import app.settings5.SettingsStore
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import deviceinfo.TargetDeviceInfoProvider
import javax.inject.Singleton
import usb.connection.CanBusSpeed

/**
 * The CAN adapter behind the event stream, as the binding catalogue (app/di/ProviderFactory.kt,
 * numbers in brackets) builds it: the serial source hands out the USB adapter, which looks for the
 * device saved in the USB settings.
 */
@Module
@InstallIn(SingletonComponent::class)
object SerialModule {

    /**
     * [14]-[16] The serial source is the Brirara USB adapter (the catalogue's SERIAL_BRIRARA type),
     * built on CanEventProvider's first read; the vehicle link's module hands the same adapter out
     * as its UsbDataSource. The catalogue fixes the bus speed in a shrunk constant that names no
     * value; 500 kbit/s is taken.
     */
    @Provides
    @Singleton
    fun serialDataSourceProvider(
        usbManager: Lazy<UsbManager>,
        targetDevice: Lazy<TargetDeviceInfoProvider>,
        dispatchers: AppDispatchers,
    ): SerialDataSourceProvider {
        val adapter = lazy {
            BriraraSerialDataSource(usbManager.get(), CanBusSpeed.SPEED_500_KBIT, targetDevice.get(), dispatchers)
        }
        return SerialDataSourceImpl { adapter.value }
    }

    /** [17] The VID/PID saved for each device role. */
    @Provides
    fun targetDeviceInfoProvider(settings: SettingsStore): TargetDeviceInfoProvider = PageIdResolver(settings)
}
