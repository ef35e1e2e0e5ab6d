package app.device

/** One cell TelephonyProvider.getCellInfos reports; equal records are kept once. */
data class CellRecord(
    val key: String,
    val cid: Long,
    val lac: Int,
    val carrier: String?,
    val mnc: String?,
    val timeStamp: Long,
    val simSlot: SimSlot,
    val dbm: Int,
    val rssi: Int,
) {
    companion object {
        /** The dBm reading kept within -140..-20, the range a cell's signal strength can report. */
        @JvmStatic
        fun clampRssi(dbm: Int): Int = dbm.coerceIn(-140, -20)
    }
}
