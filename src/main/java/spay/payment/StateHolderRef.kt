package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner the SDK's state collectors run under (LifecycleCollectContinuation,
 * ObserveStateJob, LifecycleSessionCollector, CollectWithContextCoroutine); they call
 * repeatOnLifecycle on it or hand it on, and use nothing else of it.
 */
interface StateHolderRef : LifecycleOwner
