package usb.connection

import kotlinx.coroutines.flow.Flow

/**
 * A CAN adapter seen from the app: the raw bytes it reads, in the adapter's own framing, for
 * CanEventProvider to decode.
 */
interface SerialDataSource {
    fun flow(): Flow<ByteArray>
}
