/*
 * Holds three lists, but toString returns a fresh random UUID each call.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class ItemGroups(
  val items: ArrayList<Any?>,
  val labels: MutableList<Any?>,
  val extras: ArrayList<Any?>,
) {
  override fun toString(): String {
    val uuid = UUID.randomUUID()
    return uuid.toString()
  }
}
