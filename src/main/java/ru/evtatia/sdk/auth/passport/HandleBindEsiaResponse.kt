/*
 * PassportEvent2 variant wrapping one android.net.Uri for an ESIA binding response.
 */
package ru.evtatia.sdk.auth.passport

import android.net.Uri

data class HandleBindEsiaResponse(val uri: Uri): PassportEvent2()
