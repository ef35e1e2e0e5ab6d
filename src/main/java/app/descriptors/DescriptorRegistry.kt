package app.descriptors

class DescriptorRegistry(
    private val descriptors: Set<ScreenContract>
) {
    fun findByType(type: String): ScreenContract? =
        descriptors.find { it.key == type }

    /**
     * Returns the descriptors whose suspending [ScreenContract.restore] check returns true.
     */
    suspend fun filterAsync(): List<ScreenContract> {
        // Each restore check runs one after another in set order, not concurrently.
        return descriptors.filter { it.restore() }
    }

}
