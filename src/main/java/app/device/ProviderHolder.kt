package app.device

/**
 * The SDK's provider registry entry that ValueWrapper carries (ServiceContext maps it under this
 * class); no built file reads a member of it yet.
 */
class ProviderHolder
