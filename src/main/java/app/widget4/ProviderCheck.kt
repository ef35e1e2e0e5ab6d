package app.widget4

/**
 * A widget catalogue outcome as the first commit's Java states report it: how many providers the
 * device has ([Unsupported] none, [EmptyNoProviders] and [EmptyLegacyAllRequireConfig] the count
 * they were made with).
 */
interface ProviderCheck {
    fun providerCount(): Int
}
