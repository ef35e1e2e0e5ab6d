package buttons

/** The tag button's look; listitems.TagBadge always shows the normal one. */
enum class TagButtonVariant {
    NORMAL,
}
