package drawtransform

import ru.fp.sdk.corext.ApiBridge

/**
 * Stand-in for Compose's DrawContext.asDrawTransform() object (ui-graphics 1.7.6,
 * CanvasDrawScopeKt$asDrawTransform$1, built over a DrawContext), which R8 merged with other classes
 * into ApiBridge (kind 7, CanvasDrawScope's drawContext). ApiBridge is no DrawContext, so the real
 * transform cannot be built over it; only its constructor is called (ApiBridge's kind-7 constructor),
 * nothing reads it.
 */
class ScopeTransform(val context: ApiBridge)
