package ru.evtatia.sdk.auth.email.confirm

/** The e-mail code step's store state as its start lambda seeds it: the four values it is given. */
data class EmailConfirmState(val code: String?, val attempt: Int, val flags: Int, val offersIsChecked: Boolean)
