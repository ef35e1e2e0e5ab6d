package ru.evtatia.sdk.auth.confirmationHelp.presentation

/**
 * The first commit's shrunk name of [ConfirmationHelpContent] (arg, callback, case), as app/flow3/ActionReducer.kt's
 * sheet kind builds its case 12 (:1263) and the left-out app/database2/SupportUtils.kt:299 its case 5.
 */
typealias d_2 = ConfirmationHelpContent
