package ru.evtatia.sdk.core_api

/** The auth center refused the sign-in token (app/classfile/ServiceAdapter.kt:531). */
class AuthenticationTokenErrorResponse : ApiErrorBodyResponse()
