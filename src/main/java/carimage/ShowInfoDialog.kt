/*
 * One-off event asking the fragment to show a message dialog with an OK button.
 */
package carimage

data class ShowInfoDialog(
    val message: String
): SelectCarImageAction
