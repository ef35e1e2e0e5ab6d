/*
 * A no-argument callable that carries one of two deferred actions, chosen by which public
 * constructor built it, and runs that action when invoked. Both constructors pack their arguments
 * into untyped fields, and invoke casts them back according to type.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.auxToken.LoadAuxAuthorizationInfoAction
import ru.evtatia.sdk.auth.passport.presentation.onBack
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.march.RuntimeViewModel

// type 0 loads the aux authorization info, type 1 handles going back from the passport profile
internal class PresentationAction private constructor(
    private val type: Int,
    private val viewModel: RuntimeViewModel<*, *, *>,
    private val activity: Any?,
    private val data: Any?,
    private val profile: Any?
) : () -> Unit {

    /**
     * Reuses the untyped slots: activity holds clientId, data holds token and profile holds
     * scopes. This is the layout that the type 0 branch of invoke reads back.
     */
    constructor(
        viewModel: RuntimeViewModel<*, *, *>,
        clientId: String,
        scopes: List<String>,
        token: String
    ) : this(
        type = 0,
        viewModel = viewModel,
        activity = clientId,
        data = token,
        profile = scopes
    )

    /**
     * Here the slots hold what their names say, and they are passed unchanged to onBack together
     * with the view model.
     */
    constructor(
        activity: Activity?,
        data: ResultData,
        profile: PassportProfile,
        viewModel: RuntimeViewModel<*, *, *>
    ) : this(
        type = 1,
        viewModel = viewModel,
        activity = activity,
        data = data,
        profile = profile
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            // These unchecked casts hold only because type 0 is set solely by the first
            // constructor. Any other type value falls through to onBack.
            0 -> (viewModel as RuntimeViewModel<*, Any, *>).e(
                LoadAuxAuthorizationInfoAction(
                    clientId = activity as String,
                    scopes = profile as List<String>,
                    authToken = data as String
                )
            )
            else -> onBack(activity as Activity?, data as ResultData, profile as PassportProfile, viewModel)
        }
    }
}
