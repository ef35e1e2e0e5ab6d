/*
 * Provider that builds one of three sections on each get call, chosen by kind, from three injected
 * providers. The same provider fields are cast to different types per branch, so each kind needs
 * providers wired to match.
 */
package spay.payment

/**
 * Провайдер, создающий объект в зависимости от [kind].
 */
internal class ProviderFactory4 (
    val kind: Int,
    val contractProvider: i8.h_2<*>,
    val reducerProvider: i8.h_2<*>,
    val paramsProvider: DependencyFactory
) : i8.h_2<Any> {

    /**
     * A new object is constructed on every call. Kind 0 gives PaySection, kind 1 gives EventSink,
     * and any other value, such as 2 or -1, gives PaymentFlowSection.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val machine = paramsProvider.get() as PaymentMachine
                val contract = contractProvider.get() as SPayDataContract
                val reducer = reducerProvider.get() as SPaySdkReducer
                PaySection(machine, contract, reducer)
            }
            1 -> {
                // In this branch contractProvider must supply a PaymentSource and reducerProvider
                // the contract; a mismatched provider fails with ClassCastException.
                val storage = contractProvider.get() as PaymentSource
                val contract = reducerProvider.get() as SPayDataContract
                val machine = paramsProvider.get() as PaymentMachine
                EventSink(storage, contract, machine)
            }
            else -> {
                val machine = paramsProvider.get() as PaymentMachine
                val contract = contractProvider.get() as SPayDataContract
                val reducer = reducerProvider.get() as SPaySdkReducer
                PaymentFlowSection(machine, contract, reducer)
            }
        }
    }
}
