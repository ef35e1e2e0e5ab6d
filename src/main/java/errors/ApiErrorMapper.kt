package errors

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse
import ru.evtatia.sdk.core_api.TechnicalErrorResponse
import ru.evtatia.sdk.core_api.TooManyRequestsResponse

/**
 * The auth center's error bodies as the Failure a screen shows, the way core_api's unwrap reads
 * them: a rejected argument is an illegal-parameters failure, a retry time a processing failure,
 * anything else technical.
 */
object ApiErrorMapper {
    fun toFailure(body: ApiErrorBodyResponse): Failure = when (body) {
        is ArgumentRuleViolationErrorResponse -> IllegalParametersFailure()
        is TooManyRequestsResponse -> ProcessingRequestFailure(body.retryAfter)
        is TechnicalErrorResponse -> body.retryAfter?.let { ProcessingRequestFailure(it) } ?: TechnicalFailure()
        else -> TechnicalFailure()
    }
}
