package carimage

/**
 * Error that also shows a button which asks for storage permission when tapped.
 */
data class NeedStoragePermission(
    val msg: String,
    val buttonText: String
) : ErrorState(msg)
