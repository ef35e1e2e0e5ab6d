/*
 * A PaymentAuthResult whose only field is a PaymentAuthInfo.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInfo

class PaymentAuthCompleted(val data: PaymentAuthInfo) : PaymentAuthResult()
