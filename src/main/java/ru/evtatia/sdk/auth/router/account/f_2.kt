package ru.evtatia.sdk.auth.router.account

/** Built with no arguments by app/di/DependencyProvider.kt kind 8; no member called. Declared in no file. */
class f_2
