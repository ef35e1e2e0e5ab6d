/*
 * Enum with two constants implementing Callback2, carrying no data of its own.
 */
package spay.payment;

public enum SdkCheck implements Callback2 {

    IS_NOT_DEPRECATED,
    GET_ACTUAL_SDK_VERSION;

    SdkCheck() {
    }
}
