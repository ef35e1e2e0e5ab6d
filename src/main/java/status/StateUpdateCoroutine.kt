package status

import kotlinx.coroutines.flow.update

/**
 * Предупреждение показывается, если лаунчер не выбран по умолчанию,
 * не выданы все разрешения или доступно обновление.
 */
fun StatusViewModel.stateUpdateCoroutine() {
    // The update value is read once here, so later updates show only after the next call.
    screenState.update { it.copy(
        isAppHaveWarnings = !applicationsProvider.isDefaultHome() ||
            !permissionsUtil.hasAllPermissions() ||
            appUpdateManager.updateStateFlow.value != null,
    ) }
}
