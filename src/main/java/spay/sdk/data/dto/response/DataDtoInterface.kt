package spay.sdk.data.dto.response

/**
 * A gateway answer that turns itself into its model (MapToModelMapper.kt:28-29, the TO_MODEL
 * mapping). Declared in no first-commit file: only the member called.
 */
interface DataDtoInterface {
    fun toModel(): Any?
}
