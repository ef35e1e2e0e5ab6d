package registrationdata

/**
 * A gap, declared in no file of the first commit: the argument of ApiBridge.startRegistration, handed
 * to payment.spay.PendingCall; no file reads a member of it.
 */
class RegistrationData
