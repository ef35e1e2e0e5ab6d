package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

/** The entry point's first state, while it starts (EntryPoint.State.Init): drawn as the loading screen. */
class c_2 private constructor() : EntryPointScreenState {
    companion object {
        @JvmField val a = c_2()
    }
}
