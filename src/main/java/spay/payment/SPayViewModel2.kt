/*
 * Exposes the storage's data flow, wrapped in MappedFlow, TransformedFlow and ViewModelMappedFlow,
 * as a StateFlow shared eagerly in viewModelScope, so collection starts at construction with null
 * as the first value.
 */
package spay.payment

import androidx.lifecycle.viewModelScope
import flows.MappedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import operators.TransformedFlow
import viewmodel.ViewModelMappedFlow

/**
 * The other constructor arguments pass straight to SPayBaseViewModel.
 */
class SPayViewModel2(
    paymentMachine: PaymentMachine?,
    sPayDataContract: SPayDataContract,
    paymentSessionReset: PaymentSessionReset?,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: PaymentSource
) : SPayBaseViewModel(paymentMachine, sPayDataContract, paymentSessionReset, sPaySdkReducer) {

    // Поток данных хранилища, преобразованный и удерживаемый в viewModelScope
    val stateFlow = ViewModelMappedFlow(
        16,
        TransformedFlow(MappedFlow((sPayStorage as PaymentSourceImpl).dataFlow, 6), 10),
        this
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
