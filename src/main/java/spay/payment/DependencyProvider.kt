/*
 * A provider whose get() builds one of three use cases, chosen by the constructor that created it.
 * Each constructor fixes kind and stores four upstream providers. get() pulls values from them,
 * casts them to the types that use case needs, and builds a new use case on every call.
 */
package spay.payment

class DependencyProvider : i8.h_2<Any> {
    // Selects what get() builds: 0 = StorageUseCase, 1 = DataContractUseCase, 2 = ReducerUseCase
    private val kind: Int

    /**
     * What these fields supply depends on kind; for example, dataContract yields a
     * StorageDataSource for kind 0 but a ReducerSource for kind 2.
     */
    private val dataContract: i8.h_2<*>
    private val source: i8.h_2<*>
    private val config: i8.h_2<*>
    private val machine: DependencyFactory

    /**
     * Kind 1 constructor; get() casts both dataContract and source back to Va.b_2.
     */
    constructor(
        dataContract: Va.b_2<*>,
        source: Va.b_2<*>,
        config: i8.h_2<*>,
        machine: DependencyFactory,
    ) {
        this.kind = 1
        this.dataContract = dataContract
        this.source = source
        this.config = config
        this.machine = machine
    }

    /**
     * Every branch casts provider results directly, so a provider returning another type throws
     * ClassCastException here, not at construction.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val storageDataSource = (dataContract as Va.b_2<*>).get() as StorageDataSource
                val sPayStorage = config.get() as SPayStorage
                val reducer = source.get() as Reducer
                val paymentMachine = machine.get() as PaymentMachine
                StorageUseCase(storageDataSource, sPayStorage, reducer, paymentMachine)
            }

            1 -> {
                val dataContractSource = (dataContract as Va.b_2<*>).get() as DataContractSource
                // Kind 1 creates two separate SimInfo instances and a new DataContractParser on
                // each call instead of taking them from providers.
                val firstSimInfo = SimInfo()
                val mapper = (source as Va.b_2<*>).get() as DataContractMapper
                val sPayDataContract = config.get() as SPayDataContract
                val secondSimInfo = SimInfo()
                val parser = DataContractParser()
                val paymentMachine = machine.get() as PaymentMachine
                DataContractUseCase(
                    dataContractSource,
                    firstSimInfo,
                    paymentMachine,
                    mapper,
                    sPayDataContract,
                    secondSimInfo,
                    parser,
                )
            }

            else -> {
                val paymentMachine = machine.get() as PaymentMachine
                val sPayDataContract = config.get() as SPayDataContract
                val reducerSource = (dataContract as i8.b_2<*>).get() as ReducerSource
                val reducer = source.get() as Reducer
                ReducerUseCase(paymentMachine, sPayDataContract, reducerSource, reducer)
            }
        }
    }

    /**
     * Kind 0 constructor; its parameter order puts config before source, unlike kind 1.
     */
    constructor(
        dataContract: Va.b_2<*>,
        config: i8.h_2<*>,
        source: i8.h_2<*>,
        machine: DependencyFactory,
    ) {
        this.kind = 0
        this.dataContract = dataContract
        this.config = config
        this.source = source
        this.machine = machine
    }

    /**
     * Kind 2 constructor takes machine first and needs dataContract to be an i8.b_2, since get()
     * casts it back to one.
     */
    constructor(
        machine: DependencyFactory,
        config: i8.h_2<*>,
        dataContract: i8.b_2<*>,
        source: i8.h_2<*>,
    ) {
        this.kind = 2
        this.machine = machine
        this.config = config
        this.dataContract = dataContract
        this.source = source
    }
}
