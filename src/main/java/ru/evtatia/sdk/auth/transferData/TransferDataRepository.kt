package ru.evtatia.sdk.auth.transferData

/**
 * The sign-in SDK's store of what it hands over to another SDK after sign-in; the checkout keeps
 * one in its user-auth step (TransferDataHolder).
 */
interface TransferDataRepository
