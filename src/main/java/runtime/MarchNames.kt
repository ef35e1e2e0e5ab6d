package runtime

import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.RuntimeScope

// The sign-in SDK's MVI runtime under the shrunk names its merged start lambdas use
// (api/registrationV2/RegistrationResultMapper): they are the march runtime's types.
typealias RuntimeViewModelScope = RuntimeScope<Any?, Any?, Any?>
typealias StateBuilder = ReducerResultBuilder<Any?, Any?>
typealias StateUpdate = ReducerResult<Any?, Any?>
