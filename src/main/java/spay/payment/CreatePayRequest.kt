package spay.payment

/**
 * The request CreatePayLambda's kind 0 runs on (CreatePayLambda.java:55-59): the reducer that the
 * phone-number screen's event goes to, and the reason that event carries. Declared in no first-commit
 * file; written from that use (the left-out ScreenFactory.java:70 builds one from five values it names
 * otherwise; nothing built constructs it).
 */
class CreatePayRequest(
    @JvmField val reducerSPay: SPaySdkReducer,
    @JvmField val paymentPhone: Int,
)
