/*
 * Stores a no-argument function returning Any? in a read-only property.
 */
package ru.fp.sdk.corext

class LazyFunction constructor(
  function: () -> Any?,
) {
  val function: () -> Any? = function
}
