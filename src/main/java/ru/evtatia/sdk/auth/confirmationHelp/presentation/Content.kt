/*
 * Holds title, description and isActionVisible as one ConfirmationHelpState. toString prints them
 * in order, e.g. Content(title=A, description=B, isActionVisible=true).
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

data class Content(val title: String, val description: String, val isActionVisible: Boolean) : ConfirmationHelpState {
    override fun toString(): String {
        val obj: StringBuilder = StringBuilder()
        obj.append("Content(title=")
        obj.append(this.title)
        obj.append(", description=")
        obj.append(this.description)
        obj.append(", isActionVisible=")
        obj.append(this.isActionVisible)
        obj.append(")")
        return obj.toString()
    }
}
