package textutil

/** Texts registered by key (app/classfile/ServiceAdapter.kt:115). */
class TextRegistry {
    val texts = HashMap<Any, CharSequence>()
}
