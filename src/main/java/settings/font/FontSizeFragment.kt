/*
 * Settings screen for choosing the UI font scale. onViewCreated wires five scale buttons and a
 * back button to FontSizeClickListener, then loads the saved scale and shows it as a percentage in
 * the title. A chosen scale comes back through setFontScale, which updates the shared UI
 * configuration, saves the preference under font_scale, and then leaves the screen through the
 * router.
 */
package settings.font

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.list.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsFontBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.launcher.UiConfigurationSnapshot
import app.launcher.UiThemeHolder
import app.settings5.SettingsStore
import ru.cyleno.vaglauncher.R

@AndroidEntryPoint(BindingFragment::class)
class FontSizeFragment : Hilt_FontSizeFragment<FragmentSettingsFontBinding>(R.layout.fragment_settings_font) {

    @Inject
    lateinit var router: dagger.Lazy<com.github.terrakok.cicerone.Router>

    @Inject
    lateinit var appSettingsHolder: dagger.Lazy<SettingsStore>

    override fun createBinding(view: View) = FragmentSettingsFontBinding.bind(view)

    /**
     * The steps run in order inside one coroutine, so the router exits only after the new scale is
     * both applied and saved.
     */
    fun setFontScale(fontScale: Float) {
        val fontScaleKey = "font_scale"
        lifecycleScope.launch {
            // The shared configuration flow is updated first, giving observers the new scale
            // before it is stored.
            UiThemeHolder.config.update { UiConfigurationSnapshot.copy(it, 0, fontScale, 1) }
            val appSettings = appSettingsHolder.get()
            appSettings.savePref(fontScaleKey, fontScale)
            router.get().exit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding

        // Indices must match the listener's when branches. Back uses 5, which falls to the else
        // branch and exits.
        binding.fontSize60.setOnClickListener(FontSizeClickListener(this, 0))
        binding.fontSize80.setOnClickListener(FontSizeClickListener(this, 1))
        binding.fontSize100.setOnClickListener(FontSizeClickListener(this, 2))
        binding.fontSize120.setOnClickListener(FontSizeClickListener(this, 3))
        binding.fontSize140.setOnClickListener(FontSizeClickListener(this, 4))
        binding.back.setOnClickListener(FontSizeClickListener(this, 5))
        // The saved scale is loaded off the click path, so the title is filled in only after the
        // coroutine resumes.
        lifecycleScope.launch {
            val appSettings = appSettingsHolder.get()
            val fontScaleValue = appSettings.loadFontScale()
            // This is exact Float equality, so a stored value other than the five listed leaves
            // the title unchanged. For example, 1.0f shows the font size label followed by 100%.
            when (fontScaleValue) {
                0.6f -> {
                    binding.txtTitle.text = "${getString(R.string.settings_font_size)} 60%"
                }
                0.8f -> {
                    binding.txtTitle.text = "${getString(R.string.settings_font_size)} 80%"
                }
                1.0f -> {
                    binding.txtTitle.text = "${getString(R.string.settings_font_size)} 100%"
                }
                1.2f -> {
                    binding.txtTitle.text = "${getString(R.string.settings_font_size)} 120%"
                }
                1.4f -> {
                    binding.txtTitle.text = "${getString(R.string.settings_font_size)} 140%"
                }
            }
        }
    }
}
