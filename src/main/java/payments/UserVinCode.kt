package payments

import dto.CheckState

/**
 * One car the launcher knows by VIN, with the abilities it has. The VIN is kept as bytes and read
 * as UTF-8 when compared with the VIN the car reports.
 */
class UserVinCode(
    val vinCode: ByteArray,
    val events: Set<CheckState>,
)
