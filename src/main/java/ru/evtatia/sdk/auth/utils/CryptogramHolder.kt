package ru.evtatia.sdk.auth.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Holds one shared PhoneNumberUtil instance for reuse across the package.
 */
internal val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
