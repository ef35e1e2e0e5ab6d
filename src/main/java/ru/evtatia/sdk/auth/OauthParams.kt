package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.api.AuthOrigin

/**
 * The OAuth sign-in's parameters, as app/listener/DeviceInfo2's kind 26 reads them back: a string and,
 * when present, the product the sign-in came from.
 */
class OauthParams(val value: String, val origin: AuthOrigin?)
