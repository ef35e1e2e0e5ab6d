package ru.fp.sdk.corext

/** What a request is signed with; DefaultHandler is the "no own credentials" case. */
interface Credentials
