package core

/**
 * The root of the function interfaces in functional/ (Transformer, BiTransformer, Reducer ...):
 * a kotlin.Function, so an instance of any of them passes where the Kotlin code takes a function
 * object.
 */
interface FunctionBase : Function<Any?>
