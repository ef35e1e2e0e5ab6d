package ru.evtatia.sdk.auth

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the SDK's web pages are, as the e-mail support sheet reads them: [host] is the host name
 * (no scheme) that the support form's address is built on (forms.<host>), [privacyPolicyUrl] the
 * privacy policy page. No file of the SDK gives either value; both start empty, and an empty
 * [privacyPolicyUrl] hides its link.
 */
object CheckState {
    val host = MutableStateFlow("")
    val privacyPolicyUrl = MutableStateFlow("")
}
