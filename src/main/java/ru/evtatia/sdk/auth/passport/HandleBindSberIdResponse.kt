/*
 * PassportEvent2 variant with a Uri and a returnUrl that may be null.
 */
package ru.evtatia.sdk.auth.passport

import android.net.Uri

data class HandleBindSberIdResponse(val uri: Uri, val returnUrl: String?): PassportEvent2()
