package app.refuel.list

import app.refuel.RefuelActionLambda

class RefuelListEffectsCollector(
    private val screen: RefuelListScreen
) {

    /**
     * Never returns normally, because collecting a shared flow suspends until the caller is
     * cancelled.
     */
    suspend operator fun invoke() {

        screen.viewModel.eventsFlow.collect(
            RefuelActionLambda(screen)
        )
    }
}
