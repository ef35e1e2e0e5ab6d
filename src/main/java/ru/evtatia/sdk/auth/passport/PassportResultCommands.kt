package ru.evtatia.sdk.auth.passport

/*
 * The passport commands that carry nothing (PassportEventHandler's reads): the three success
 * flags of the Sber ID, VK ID and ESIA steps, and the end of the screen with its result.
 */
data object ShowSberSuccess : PassportCommand()

data object ShowVkSuccess : PassportCommand()

data object ShowEsiaSuccess : PassportCommand()

data object FinishWithResult : PassportCommand()
