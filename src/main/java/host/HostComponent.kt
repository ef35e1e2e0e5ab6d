package host

/** The component whose lifecycle a screen model follows (app/classfile/ServiceAdapter.kt:126). */
interface HostComponent
