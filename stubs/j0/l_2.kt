// Stand-in for j0.l_2, compose-runtime-saveable's SaveableStateRegistryKt: a is LocalSaveableStateRegistry.
package j0

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

object l_2 {
    @JvmField val a = LocalSaveableStateRegistry
}
