package app.refuel.list

/**
 * The list's one-off events: the view model emits one when the user leaves the log, and the
 * screen's router takes it back to the screen it came from.
 */
internal class RefuelListEffectsCollector(
    private val screen: RefuelListScreen
) {

    /**
     * Never returns normally, because collecting a shared flow suspends until the caller is
     * cancelled.
     */
    suspend operator fun invoke() {

        screen.viewModel.eventsFlow.collect {
            screen.eventsHandler.exit()
        }
    }
}
