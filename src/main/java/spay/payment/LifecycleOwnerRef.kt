package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner the SDK's screen collectors run under (PaymentLoadingCollector, PaymentCollector,
 * RepeatOnStartedJob, LifecycleFlowCollector); they only call repeatOnLifecycle on it.
 */
interface LifecycleOwnerRef : LifecycleOwner
