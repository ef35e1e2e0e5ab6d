package spay.sdk.domain.model.response

/**
 * The gateway's answer to the SDK's own authentication (SdkApi.authenticateSdk); the auth result
 * states carry it as it came. No built screen reads its fields yet.
 */
class SdkAuthResponseBody
