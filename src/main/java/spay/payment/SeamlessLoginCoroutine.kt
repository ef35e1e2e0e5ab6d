/*
 * Builds the seamless login texts from optional user info and the SDK config. A present user gives
 * a short name, the configured subtitle and a button label, and a missing user gives an empty
 * name, the invalid-data title and an empty button label.
 */
package spay.payment

import ru.cyleno.vaglauncher.R
import spay.sdk.domain.model.response.SPaySdkConfig
import spay.sdk.domain.model.response.UserInfo

internal fun seamlessLogin(
    userInfo: UserInfo?,
    configHolder: ConfigUseCase,
    viewModel: SpayViewModel,
): DivaricationData {
    val isDataValid = userInfo != null
    val userName = if (userInfo == null) {
        null
    } else {
        // For first name "Ann" and last name "Lee", this gives "Ann L."; an empty last name gives
        // "Ann .".
        val lastNameInitial = userInfo.lastName.take(1)
        val itemsArray = arrayOf(
            userInfo.firstName,
            " ",
            "$lastNameInitial."
        )
        itemsArray.joinToString("")
    }.orEmpty()
    // Throws NullComponentError when no SDK config is loaded, even if user info is absent.
    val sdkConfig: SPaySdkConfig = configHolder.sdkConfig ?: throw NullComponentError
    val config = sdkConfig
    val divaricationSubtitle = config.localization.divaricationSubtitle

    val resourceProvider = viewModel.resourceStringProvider
    val invalidDataTitle = AmountFormatter.getText(
        PaymentTitleText(
            R.string.spay_divarication_invalid_data_title,
            emptyList(),
        ),
        resourceProvider.context,
    )

    // Valid data still falls back to the invalid-data title when the config has no subtitle.
    val subtitle = if (isDataValid && divaricationSubtitle != null) {
        divaricationSubtitle
    } else invalidDataTitle


    val seamlessLoginButton = viewModel.resourceStringProvider.getString(
        R.string.spay_seamless_login_button,
        *arrayOf<Any>(userName)
    )

    val buttonText = if (isDataValid && seamlessLoginButton != null) {
        seamlessLoginButton
    } else ""

    return DivaricationData(
        userName = userName,
        subtitle = subtitle,
        buttonText = buttonText,
        isDataValid = isDataValid,
    )
}
