package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The receiver of ObserveAndRefreshCoroutine.kt, whose lifecycle it repeats on (:13) and which it
 * hands ParamsRepository.refreshData (:16). Declared in no first-commit file.
 */
interface ParamsModel : LifecycleOwner
