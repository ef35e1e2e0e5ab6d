package v

import androidx.compose.ui.geometry.Offset

/** The debug dump gesture's handler (AuthComposeKt.kt ScaffoldContent): it asks the host for a dump. */
@Suppress("UNUSED_PARAMETER")
fun L_2(kind: Int, onDumpClicked: () -> Unit, variant: x.k_2): (Offset) -> Unit = { onDumpClicked() }
