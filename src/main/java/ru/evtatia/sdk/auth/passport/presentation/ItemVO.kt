package ru.evtatia.sdk.auth.passport.presentation

/** One item of the passport's list as PassportScreenContent hands it on (a gap: no member is read). */
interface ItemVO
