package app.injection

import android.content.Context

/** The loader TelephonyProvider.createLoader builds: its context and the model loader it was given. */
class EmailEnterScreenKt(val context: Context, val modelLoader: Any) : CanTraceState
