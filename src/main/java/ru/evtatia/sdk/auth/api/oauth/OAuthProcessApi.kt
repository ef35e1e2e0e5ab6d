package ru.evtatia.sdk.auth.api.oauth

import Qa.P_2
import Ua.i
import Ua.o
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi

/**
 * The result is parameterised with Any, so no response body type is fixed here.
 */
interface OAuthProcessApi {
    @o("create-process")
    fun createProcess(@i("Authorization") token: String,
                      @Ua.a_2 request: CreateProcessRequestApi): P_2<Any>
}
