package app.theme

/**
 * The shape builder GradientBrushes holds for ShapeBrushes (left out: its defaultShape and fromPoints are
 * material3 MaterialShapes' private helpers, build-excludes.txt). GradientBrushes only constructs it.
 */
class BrushBuilder
