package ru.evtatia.sdk.auth.api.account.model

import ru.evtatia.sdk.auth.api.AuthProcess

// The account-change processes app/util/ComposeUtils.kt's getProcessType (:572) tells apart (CHANGE_EMAIL,
// CHANGE_PHONE, CHANGE_PASSWORD); like the login's and the recovery's, each is a family of steps of one server process.

/** Steps of the process that changes the account's e-mail. */
abstract class ChangeEmailProcess : AuthProcess

/** Steps of the process that changes the account's phone. */
abstract class ChangePhoneProcess : AuthProcess

/** Steps of the process that changes the account's password. */
abstract class ChangePasswordProcess : AuthProcess
