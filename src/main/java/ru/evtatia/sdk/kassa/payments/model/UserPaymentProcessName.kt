package ru.evtatia.sdk.kassa.payments.model

/**
 * The first commit's shrunk name of [UserPaymentProcess] as app/flow3/ActionReducer.kt kind 7 compares an SBP
 * payment's process with FINISHED (:1205).
 */
typealias O_2 = UserPaymentProcess
