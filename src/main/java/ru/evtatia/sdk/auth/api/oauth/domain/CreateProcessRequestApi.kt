/*
 * Request body that carries the client id for the create-process call.
 */
package ru.evtatia.sdk.auth.api.oauth.domain

data class CreateProcessRequestApi(val clientId: String)
