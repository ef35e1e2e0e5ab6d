package spay.sdk.data.dto.response.binding

/**
 * The binding check's answer as the gateway gives it, a map of its fields (MapToModelMapper.kt:34-36,
 * the TO_BINDING_RESULT mapping, `map.toBindingCheckResult()`). Declared in no first-commit file and
 * no file reads a field of it: written in its plainest form, the map kept as it came.
 */
class BindingCheckResult(val fields: Map<*, *>)

fun Map<*, *>.toBindingCheckResult(): BindingCheckResult = BindingCheckResult(this)
