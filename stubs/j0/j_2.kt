// Stand-in for j0.j_2, compose-runtime-saveable's SaveableStateRegistry.
package j0

import androidx.compose.runtime.saveable.SaveableStateRegistry

typealias j_2 = SaveableStateRegistry

