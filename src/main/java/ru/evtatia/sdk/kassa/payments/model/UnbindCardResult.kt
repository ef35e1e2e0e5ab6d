package ru.evtatia.sdk.kassa.payments.model

/** A card was unbound; the server's reply carries nothing the screens need. */
object UnbindCardResult
