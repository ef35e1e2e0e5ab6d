package ru.evtatia.sdk.auth

/**
 * What the screens of one sign-in learn on the way and the host gets back at the end: the phone
 * used, whether the login was forced, whether the profile changed. One instance lives for the
 * whole activity and screens write into it as they go.
 */
class ResultData {
    var phone: String? = null
    var forceLogin: Boolean = false
    var marketingNewsLetterByEmailAccepted: Boolean = false
    var userAccountWasUpdated: Boolean = false
    var userHasEmail: Boolean = false
}
