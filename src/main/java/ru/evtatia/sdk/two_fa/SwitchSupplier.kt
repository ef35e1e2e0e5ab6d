package ru.evtatia.sdk.two_fa

/**
 * A supplier that R8 merged behind a kind. The one construction in the first commit is kind 5, the
 * initializer of payments.ItemsHolder's known-cars table (ItemsHolder.java:13, read by ItemsLoader as a
 * List of UserVinCode). No file shows the table's rows, so it is empty: no car is known and every
 * ability stays off.
 */
class SwitchSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any = emptyList<Any>()
}
