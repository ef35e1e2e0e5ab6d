package provider

/** Makes a new instance on each call (app/classfile/ServiceAdapter.kt:204). */
interface Factory {
    fun create(): Any?
}
