package app.usb2

import connection.VendorEntry

/** USB vendors of the serial bridges the exhaust-valve controller is built with. */
internal fun supportedVendors(): List<VendorEntry> = listOf(VendorEntry(0x0403))
