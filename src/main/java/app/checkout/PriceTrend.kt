package app.checkout

/** Which way a price went against the one recorded before it; NONE draws no arrow. */
enum class PriceTrend { UP, DOWN, NONE }
