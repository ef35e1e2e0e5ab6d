package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle ObserveOwnerCoroutine.kt:12 collects on (not the fragment's own). Declared in no
 * first-commit file.
 */
interface FeedbackLifecycleOwner : LifecycleOwner
