package app.di

import android.content.Context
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
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import deviceinfo.TargetDeviceInfoProvider
import javax.inject.Singleton
import usb.connection.CanBusSpeed
import usb.connection.UsbDataSource

/**
 * The CAN adapter behind the event stream, as the binding catalogue (app/di/ProviderFactory.kt,
 * numbers in brackets) builds it: the serial source hands out the USB adapter, which looks for the
 * device saved in the USB settings.
 */
@Module
@InstallIn(SingletonComponent::class)
object SerialModule {

    /** [14] */
    @Provides
    @Singleton
    fun serialDataSourceProvider(usbSource: Lazy<UsbDataSource>): SerialDataSourceProvider =
        SerialDataSourceImpl(usbSource)

    /** [15] The adapter type the catalogue hands out ([16] SERIAL_BRIRARA). */
    @Provides
    @Singleton
    fun usbDataSource(
        @ApplicationContext context: Context,
        targetDevice: TargetDeviceInfoProvider,
        dispatchers: AppDispatchers,
    ): UsbDataSource = BriraraSerialDataSource(
        context.getSystemService(UsbManager::class.java),
        CanBusSpeed.SPEED_500_KBIT,
        targetDevice,
        dispatchers,
    )

    /** [17] The VID/PID saved for each device role. */
    @Provides
    fun targetDeviceInfoProvider(settings: SettingsStore): TargetDeviceInfoProvider = PageIdResolver(settings)
}
