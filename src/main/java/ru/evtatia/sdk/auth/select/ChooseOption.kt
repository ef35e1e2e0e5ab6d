package ru.evtatia.sdk.auth.select

/** The choose-account step's option click (ActionDispatcher kind 5). */
data object ChooseOption
