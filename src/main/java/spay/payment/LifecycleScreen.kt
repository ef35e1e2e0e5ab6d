package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The screen LifecycleCollector repeats its collection on (LifecycleCollector.kt:8-10). Declared in no
 * first-commit file; repeatOnLifecycle, a LifecycleOwner extension, is the one use.
 */
interface LifecycleScreen : LifecycleOwner
