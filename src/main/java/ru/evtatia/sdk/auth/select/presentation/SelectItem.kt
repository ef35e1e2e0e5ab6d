package ru.evtatia.sdk.auth.select.presentation

/**
 * Common type of the steps exchanged inside select.presentation (AccountItem); its name is the one
 * the subclasses extend.
 */
sealed class SelectItem

/** The same base as select/presentation/AccountListContent names it (its list of rows). */
typealias SelectAccountItem = SelectItem
