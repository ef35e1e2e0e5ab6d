package holder

/** Two values kept together (app/classfile/ServiceAdapter.kt:206-209). */
class TwoValueHolder(val first: Any?, val second: Any?)
