/*
 * Holds the title, description and action flag that the confirmation help screen shows, as an
 * ActiveState compared by value over all three fields.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

internal class ConfirmationHelpViewState(
    val title: String,
    val description: String,
    val actionVisible: Boolean
) : ActiveState {

    /**
     * Combines the three fields in declaration order with the multiplier 31, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + actionVisible.hashCode()
        return result
    }

    /**
     * The output is labelled Content and prints actionVisible under the key isActionVisible.
     */
    override fun toString(): String {
        return "Content(title=$title, description=$description, isActionVisible=$actionVisible)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationHelpViewState) return false

        other as ConfirmationHelpViewState

        if (title != other.title) return false
        if (description != other.description) return false
        if (actionVisible != other.actionVisible) return false

        return true
    }
}
