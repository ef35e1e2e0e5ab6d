package spay.payment

import spay.sdk.view.SpayBnplGraphCompositeView

/** The bank-pay carousel view and the part-payment graph it holds (app/classfile/ServiceAdapter.kt:216). */
class vh(@JvmField val j: SpayBnplGraphCompositeView)
