package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner the SDK's state collectors run under (LifecycleCollectContinuation,
 * ObserveStateJob, LifecycleSessionCollector, CollectWithContextCoroutine); they only call
 * repeatOnLifecycle on it.
 */
interface StateHolderRef : LifecycleOwner
