package app.auth

internal class NavigationCallback(val owner: ChangePasswordFragment, val index: Int) : () -> Unit {
    override fun invoke() {
        val owner = owner
        // Index 0 only goes back; any other index goes back and then opens another screen.
        when (index) {
            0 -> owner.repository.exit()
            else -> {
                // Leave the current screen, then open the follow-up one: the session is over, so
                // the sign-in screen.
                owner.repository.exit()
                AuthScreenNavigator(owner.repository).open()
            }
        }
    }
}
