package render

/**
 * What an [app.types.TypeRenderer] renders a type from.
 */
class RenderContext
