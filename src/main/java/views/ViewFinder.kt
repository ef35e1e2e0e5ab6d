package views

import androidx.viewbinding.ViewBindings

/**
 * The shrunk name of androidx.viewbinding.ViewBindings, whose findChildViewById the hand-written
 * bindings call to look a view up by id below their root.
 */
typealias ViewFinder = ViewBindings
typealias ViewLookup = ViewBindings
