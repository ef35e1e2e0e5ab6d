package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner StartedLifecycleCollector2 (and LifecycleStateCollector4) run under: they call
 * repeatOnLifecycle on it and use nothing else of it.
 */
interface LifecycleHost : LifecycleOwner
