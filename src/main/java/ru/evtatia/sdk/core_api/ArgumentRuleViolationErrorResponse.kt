package ru.evtatia.sdk.core_api

/** A request argument broke a rule; [rule] is the rule's constant (app/classfile/ServiceAdapter.kt:532-533). */
class ArgumentRuleViolationErrorResponse(val rule: Any?) : ApiErrorBodyResponse()
