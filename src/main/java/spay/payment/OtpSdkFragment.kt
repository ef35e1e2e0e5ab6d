package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner StartOtpSdkOnStartCoroutine runs under: it calls repeatOnLifecycle on it and uses
 * nothing else of it.
 */
interface OtpSdkFragment : LifecycleOwner
