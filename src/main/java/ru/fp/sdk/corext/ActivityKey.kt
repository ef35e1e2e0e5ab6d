package ru.fp.sdk.corext

import android.app.Activity

/**
 * Key and equality use only the class name read at construction, so two activities of one class
 * compare equal.
 */
class ActivityKey(activity: Activity) : KeyedItem {
    private val localClassName = activity.localClassName

    override val key: String get() = localClassName

    override fun equals(other: Any?): Boolean {
        if (other !is ActivityKey) return false
        return localClassName == other.localClassName
    }

    override fun hashCode(): Int = localClassName.hashCode()
}
