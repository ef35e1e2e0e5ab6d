package screens

import android.os.Bundle
import android.view.View
import app.list.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPhoneNotSupportedBinding
import javax.inject.Inject
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.navigation.AppLauncher

/**
 * The root screen on a phone-sized device, which the launcher does not support: it says so and
 * offers a demo, which turns the screen to landscape and replaces this root with the launcher's
 * start screen (ClickDispatcher kind 0).
 */
@AndroidEntryPoint(BindingFragment::class)
class PhoneNotSupportedFragment : Hilt_PhoneNotSupportedFragment<FragmentPhoneNotSupportedBinding>(R.layout.fragment_phone_not_supported) {

    @Inject
    lateinit var appLauncher: dagger.Lazy<AppLauncher>

    override fun createBinding(view: View): FragmentPhoneNotSupportedBinding = FragmentPhoneNotSupportedBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.btnDemo.setOnClickListener(ClickDispatcher(this, 0))
    }
}
