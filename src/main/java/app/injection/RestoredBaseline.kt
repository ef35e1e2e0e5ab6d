package app.injection

import android.content.Context
import android.view.WindowManager

/**
 * The climate overlay's fourth lazily made part (app.climate.ClimateDependencyFactory, index 3), made
 * from the app context and the window manager. No file reads anything from it, so it holds only what
 * it is made of.
 */
class RestoredBaseline(context: Context, windowManager: WindowManager)
