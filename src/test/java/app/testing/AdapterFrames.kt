package app.testing

import framing.appendEscape

/** One CAN frame as the binary adapter sends it (see app.bus.CanBus). */
fun adapterFrame(id: Int, vararg data: Int, checksumDelta: Int = 0): ByteArray {
    val packet = mutableListOf(0xAA, 0xAA)
    fun put(value: Int) {
        appendEscape(value, packet)
        packet.add(value)
    }
    put(id and 0xFF)
    put((id shr 8) and 0x07)
    packet.add(0); packet.add(0)
    data.forEach(::put)
    repeat(8 - data.size) { packet.add(0) }
    packet.add(data.size); packet.add(0); packet.add(0); packet.add(0)
    put(((id and 0xFF) + ((id shr 8) and 0x07) + data.sum() + data.size + checksumDelta) and 0xFF)
    packet.add(0x55); packet.add(0x55)
    return ByteArray(packet.size) { packet[it].toByte() }
}
