/*
 * Sends a started event after onStart and a stopped event before onStop. Both hooks are final, so
 * subclasses cannot bypass them.
 */
package spay.payment

import androidx.viewbinding.ViewBinding

abstract class BaseScreenFragment<VM : ScreenEventViewModel, B : ViewBinding> : BaseFragment<VM, B>() {

    final override fun onStart() {
        super.onStart()
        getViewModel().handleEvent(ScreenStartedEvent)
    }

    final override fun onStop() {
        getViewModel().handleEvent(ScreenStoppedEvent)
        super.onStop()
    }
}
