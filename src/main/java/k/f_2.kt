package k

/**
 * The first commit's shrunk name of the choose-account step's interactor as app/flow3/ActionReducer.kt's kind-5
 * constructor types it (:1300): the slot select/impl/SelectActionHandler.kt:51/:74 reads as app.core.AppController.
 */
typealias f_2 = app.core.AppController
