package process

import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessType2

/**
 * Base of the descriptors a registration is started from (Identifier: the login identifier of a
 * product's sign-in; LoginOauth: a social login's process). The start request names its type
 * from [requestType], which is fixed per subclass, so it needs no type check per descriptor.
 */
abstract class ProcessType(val requestType: ProcessType2)
