package viewlookup

/** The same ViewBindings under the other package name the bindings import. */
typealias ViewFinder = androidx.viewbinding.ViewBindings
