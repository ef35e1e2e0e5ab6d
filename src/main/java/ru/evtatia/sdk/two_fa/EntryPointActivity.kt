package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.composables.TwoFaClients
import app.resources.StringResources
import resources.ResourceProvider
import ru.evtatia.sdk.march.RuntimeStore
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.helpApiHost
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory

/**
 * The two-factor SDK's host activity, started for a result with its [Config] in the "config"
 * extra (EvtaTiaTwoFa.confirm). What the first commit lacks of it: its members that the first
 * commit's content reads ([config], read by EntryPointConfigProvider kind 0, a missing extra
 * throwing; [navigationParams]), the help host, and the content set from the first commit's
 * EntryPointContent (kind 1: the styled wrapper over the two-factor graph, whose confirmed step
 * answers RESULT_OK through EntryPointConfigProvider kind 1 and whose close finishes).
 */
class EntryPointActivity : ComponentActivity() {

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val config: Lazy<Config> = lazy(EntryPointConfigProvider(this, 0) as () -> Config)

    /** The strings the steps' error texts are read from. */
    @JvmField
    val navigationParams: ResourceProvider = StringResources(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helpApiHost = config.value.apiHost
        val content = EntryPointContent(this, TwoFaClients(config), 1)
        setContent { content.invoke(currentComposer, 0) }
    }

    /**
     * The entry step's store from its factory, which restores a failure saved in the activity's
     * state (the store itself outlives a configuration change).
     */
    @Suppress("UNCHECKED_CAST")
    internal fun entryStore(config: Config, interactor: EntryPointInteractor) =
        ViewModelProvider(this, EntryPointViewModelFactory(config, interactor, this))[RuntimeStore::class.java]
            as RuntimeStore<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>

    companion object {
        const val EXTRA_CONFIG = "config"
    }
}

/**
 * The styled wrapper EntryPointContent kind 1 draws the graph in, with the host's [style] (a gap:
 * declared nowhere; the SDK's screens read their tokens from AuthTheme, so [style] is not read).
 */
@Composable
fun TwoFaTheme(style: Int, content: @Composable () -> Unit) {
    MaterialTheme { Surface { content() } }
}
