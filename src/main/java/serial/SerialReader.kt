package serial

/** Receives what a [SerialReader] reads: each chunk of bytes, or the error that ended reading. */
interface SerialListener {
    fun enqueueWrite(bytes: ByteArray)

    fun onError(e: Exception)
}

/** The binary adapter's name for the port reader: the same reader as [SerialIoManager]. */
typealias SerialReader = SerialIoManager
