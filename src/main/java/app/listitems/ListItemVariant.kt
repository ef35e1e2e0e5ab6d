package app.listitems

/** The list item's look as app/util/ComposeUtils.kt's ListItemWithIcon takes it (`badge`, default NORMAL). */
enum class ListItemVariant {
    NORMAL,
}
