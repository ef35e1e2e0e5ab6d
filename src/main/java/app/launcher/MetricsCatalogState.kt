package app.launcher

import kotlinx.coroutines.sync.Mutex

/**
 * The state that bitmap transforms share: its mutex lets one transform run at a time.
 */
class MetricsCatalogState {
    val mutex = Mutex()
}
