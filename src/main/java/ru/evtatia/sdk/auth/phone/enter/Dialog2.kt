/*
 * Wraps one Content value as a PhoneEnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

internal data class Dialog2(
    val content: Content
) : PhoneEnterState() {
    override fun toString(): String {
        // The printed name is Dialog, not the class name Dialog2.
        return "Dialog(content=$content)"
    }
}
