package app.layout

/**
 * What a block with nothing to load resolves to before its panel draws it: the clock reads the
 * time itself while it is shown.
 */
data object EmptyBlockData
