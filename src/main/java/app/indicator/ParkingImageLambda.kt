/*
 * Bundles four one-argument callbacks into one class, chosen by kind and fed by value and flag.
 * Kinds 0 and 1 configure an image ScopeNode with a file source and the CacheEnabled rule, and add
 * the HorizontalFlipTransform rule when flag is set. Kind 0 also sets the built-in parking
 * drawable as root. Kind 2 may start a media session source and wraps it in a MediaBlockHandle,
 * and any other kind builds f_2 from an AuthRoute.ConfirmationHelp.
 */
package app.indicator

import functional.Transformer
import app.home.mediablock.MediaBlockHandle
import app.launcher2.MediaSessionDataSource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.confirmationHelp.presentation.Content as f_2
import ru.evtatia.sdk.auth.router.AuthRoute
import java.io.File
import scope.AndroidResource
import scope.CacheEnabled as IncludeRule
import scope.FileResource
import scope.HorizontalFlipTransform as ExcludeRule
import scope.ScopeNode

// kind selects which lambda body runs.
class ParkingImageLambda : Transformer {

    val value: Any?
    val flag: Boolean
    val kind: Int

    constructor(value: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.value = value
        this.flag = flag
    }

    /**
     * Always produces kind 2, so value must be a MediaSessionDataSource.
     */
    constructor(flag: Boolean, source: MediaSessionDataSource) {
        this.kind = 2
        this.flag = flag
        this.value = source
    }

    override fun invoke(o: Any?): Any {
        val unit = Unit
        val excludeRule = ExcludeRule
        val includeRule = IncludeRule
        when (kind) {
            0 -> {
                val node = o as ScopeNode
                // A null path leaves parent null, so only the drawable set as root remains.
                node.parent = (value as String?)?.let(::FileResource)
                node.root = AndroidResource(R.drawable.img_jetta_parking)
                node.includes.addAll(arrayOf(includeRule))
                if (flag) {
                    node.excludes.addAll(arrayOf(excludeRule))
                }
                return unit
            }
            1 -> {
                val node = o as ScopeNode
                // Unlike kind 0, no root is set here, and value must be a non-null File.
                node.parent = FileResource((value as File).absolutePath)
                node.includes.addAll(arrayOf(includeRule))
                if (flag) {
                    node.excludes.addAll(arrayOf(excludeRule))
                }
                return unit
            }
            2 -> {
                val source = value as MediaSessionDataSource
                // Observation starts only when flag is true, and the same flag is passed into the
                // handle.
                if (flag) {
                    source.startObserving()
                }
                return MediaBlockHandle(flag, source)
            }
            else -> {
                val help = value as AuthRoute.ConfirmationHelp
                val title = help.title
                val description = help.description
                return f_2(title, description, flag)
            }
        }
    }
}
