package ru.evtatia.sdk.guiCompose.views.icons

/** The shape an icon badge is clipped to (listitems.ImageBadge, VectorBadge). */
enum class IconShapeType { CIRCLE, RECTANGLE }
