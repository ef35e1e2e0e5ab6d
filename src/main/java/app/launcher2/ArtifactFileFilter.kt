/*
 * Accepts files by mode: mode 0 takes any case-insensitive .png; other modes take only regular
 * can_data_trace_ .txt files.
 */
package app.launcher2

import java.io.File
import java.io.FileFilter

class ArtifactFileFilter(val mode: Int) : FileFilter {

    override fun accept(file: File): Boolean = when (mode) {
        0 -> file.extension.equals("png", ignoreCase = true)
        else -> file.isFile &&
            file.name.startsWith("can_data_trace_") &&
            file.extension == "txt"
    }
}
