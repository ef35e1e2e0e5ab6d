// Trial stand-in: d4.b_2, a type named only by applyPointerOffset (ComposeHelpers.kt:116).
package d4

interface b_2
