package data

import app.events.LoginViewModel
import javax.inject.Provider

/**
 * The object whose monitor app/events/ConnectionHolderCollector.java:42 takes and drops, LoginViewModel's
 * dataProvider.get(): declared in no first-commit file, and neither LoginViewModel constructor (LoginViewModel.kt
 * :79, :322) fills such a field, so it is one bare lock object.
 */
object DataHolder

/** LoginViewModel's dataProvider as ConnectionHolderCollector.java:42 reads it: it hands out [DataHolder]. */
val LoginViewModel.dataProvider: Provider<DataHolder> get() = Provider { DataHolder }
