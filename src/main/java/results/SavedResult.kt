package results

import android.os.Parcelable

/** A result a screen saves in its arguments' Bundle (app/util/ComposeUtils.kt's getParcelable reads it back). */
interface SavedResult : Parcelable
