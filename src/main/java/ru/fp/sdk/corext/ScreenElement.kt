package ru.fp.sdk.corext

/**
 * A piece of the screen the SDK reports on (a fragment, a view): it describes itself by class
 * name and resource id, so two reports of one screen can be matched without holding the screen.
 */
interface ScreenElement {
    fun descriptor(): ElementDescriptor
}

/** How a [ScreenElement] is written into a report. */
interface ElementDescriptor

/**
 * A screen element by its class's simple name and its id: the resource entry name when the id has
 * one, else the bare number (never both).
 */
data class ViewDescriptor(
    val className: String?,
    val id: Int?,
    val entryName: String?,
) : ElementDescriptor
