/*
 * On each call, gives the absolute okio Path of a fixed file in the datastore folder under the
 * application's files directory.
 */
package app.securestore

import android.content.Context
import java.io.File
import okio.Path
import okio.Path.Companion.toPath

class SecureTokenPathProvider(
    private val context: Context,
    private val owner: DataStoreDelegate<*>
) : () -> Path {
    override fun invoke(): Path = File(
        context.applicationContext.filesDir,
        "datastore/spay_secure_token_prefs.pb"
    ).absolutePath.toPath()
}
