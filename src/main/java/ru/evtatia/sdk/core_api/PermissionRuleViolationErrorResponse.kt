/*
 * Carries an error's violated rule, typed as T, plus an optional description.
 */
package ru.evtatia.sdk.core_api

data class PermissionRuleViolationErrorResponse<T>(val rule: T,
                                                   val description: String?) : ApiErrorBodyResponse()
