package ru.evtatia.sdk.auth.api

/**
 * The sign-in SDK's API client (apiClient of the first commit's corext AuthSessionController), which
 * app/support/AuthFlowFactory hands to the cryptogram repository. A gap, declared in no file of the
 * first commit; no member of it is called there.
 */
interface d_2
