package spay.payment

import android.net.Uri

/** A link into a bank's app (RedirectClickListener.kt:19-25): the link and the app's package it is limited to. */
internal data class SpayBankUri(val uri: Uri, val packageName: String)
