package spay.payment

/**
 * The car-model dialog's binding as app/canbus/settings/PlatformDialogClickListener (kind 2) reads it:
 * its text field c. A gap, declared in no file of the first commit; only the member read is written.
 */
interface Y1_2 {
    val c: Any?
}
