package app.widget4

/** A row of the catalog list: an app's header ([AppHeader]) or one of its widgets ([WidgetRow]). */
internal sealed interface WidgetItem
