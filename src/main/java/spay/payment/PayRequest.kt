package spay.payment

/** The action PaymentFlowAction.java:37 casts its value to: a type only, declared in no first-commit file. */
interface PayRequest
