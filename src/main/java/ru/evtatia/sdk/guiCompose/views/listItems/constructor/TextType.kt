package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/** The text style of a list item's title (listitems.DefaultListItem, LargeListItem). */
enum class TextType { PRIMARY, SECONDARY }
