package security

import android.widget.EditText

/** ClickDispatcher kind 28's screen: the lock-code field it masks or unmasks (ClickDispatcher.kt:260-278). */
interface ChangeLockCodeFragment {
    val codeInput: EditText?
    fun refreshState()
}

/** ClickDispatcher kind 27's screen (ClickDispatcher.kt:256). */
interface LockCodeEntryFragment {
    fun onActionClick()
}

/** ClickDispatcher kind 26's screen: the phone field it clears (ClickDispatcher.kt:245-251). */
interface PhoneInputFragment {
    val phoneInput: EditText?
    fun refreshState()
}
