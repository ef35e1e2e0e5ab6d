package app.events

import android.content.ComponentName
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Injects the box's settings fragment from the app's own Hilt graph (the one VagComfortableApp
 * builds), walking the components a Hilt activity would, without attaching it: the store's rules
 * are tested apart from the screen, which EvveRioSettingsFromStartTest opens from MainActivity.
 */
internal fun injectFromAppGraph(fragment: EvveRioSettingsFragment): EvveRioSettingsFragment {
    val context = ApplicationProvider.getApplicationContext<Context>()
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, FragmentActivity::class.java))
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val singleton = (context as GeneratedComponentManager<*>).generatedComponent()
    // The entry point that hands out the retained component's builder is nested in a package-private
    // class of Hilt, so it is called by name.
    val retainedBuilder = Class.forName(
        "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"
    ).getMethod("retainedComponentBuilder").invoke(singleton) as ActivityRetainedComponentBuilder
    val retained = retainedBuilder.savedStateHandleHolder(SavedStateHandleHolder(null)).build()
    val activityComponent = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
        .activityComponentBuilder().activity(activity).build()
    val fragmentComponent = (activityComponent as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
        .fragmentComponentBuilder().fragment(fragment).build()
    (fragmentComponent as EvveRioSettingsFragment_GeneratedInjector).injectEvveRioSettingsFragment(fragment)
    return fragment
}
