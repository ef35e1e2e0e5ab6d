package spay.payment

/** The handler StartOtpSdkOnStartCoroutine hands its block; it calls no member of it. */
interface SlupBinding
