package app.device

/** A value handed on through the SDK's component lookup; ValueWrapper is the one that holds a ProviderHolder. */
interface ValueHolder {
    fun get(): Any?
}
