package process

import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessType2

/**
 * Base of the process descriptors that name which auth process a step belongs to (LoginOauth,
 * Identifier). The tag is fixed per subclass, so a reader can branch on [type] without a type
 * check for every descriptor class.
 */
abstract class ProcessType(val type: ProcessType2)
