package spay.payment

import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The SDK's flow bottom sheet, declared in no file of the first commit: RedirectActivityHandler adds it as
 * "SdkFlowBottomSheetDialogFragment" and dismisses it (RedirectActivityHandler.kt:23-36); StatusFlowAction
 * reads its binding and sets its cancelable flag. Members called only.
 */
class PaymentEventHandler : BottomSheetDialogFragment() {
    @JvmField
    var binding: ViewBinding? = null
}
