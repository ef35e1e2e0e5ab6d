package app.widget4

/**
 * What the widget catalog shows: the loaded providers ([LoadedCatalog]) or why there are none.
 * [providersCount] is every installed provider, so an empty state can tell "no widgets installed"
 * from "none usable here".
 */
sealed interface CatalogState {
    val providersCount: Int

    /** The device has no app-widget support, or the system calls failed. */
    data object Unsupported : CatalogState {
        override val providersCount: Int get() = 0
    }

    /** No provider is installed, or none could be read. */
    data class EmptyNoProviders(override val providersCount: Int) : CatalogState

    /** Below API 26 configurable widgets are left out, and every installed one needs configuring. */
    data class EmptyLegacyAllRequireConfig(override val providersCount: Int) : CatalogState
}
