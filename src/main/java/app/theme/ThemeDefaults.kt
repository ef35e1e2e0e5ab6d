package app.theme

// The defaults that app/di/ProvidersFactory kinds 15-19 hand out (the theme locals' defaults, read by
// .INSTANCE alone). Declared in no first-commit file; no file reads a member of them.

object DefaultColors

object DefaultTypography

object DefaultShapes

object DefaultSpacing

object DefaultDimensions
