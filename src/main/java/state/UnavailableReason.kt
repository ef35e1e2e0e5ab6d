package state

import app.flow5.ApiResult

/**
 * Why an indicator's source is unavailable; CanDataIndicatorController.applyState clears the saved
 * application choice on APPLICATION_REMOVED.
 */
enum class UnavailableReason : ApiResult {
    APPLICATION_REMOVED,
}
