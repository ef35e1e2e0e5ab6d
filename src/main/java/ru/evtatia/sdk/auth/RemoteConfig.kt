package ru.evtatia.sdk.auth

import kotlinx.serialization.Serializable

/**
 * Texts and switches the host product fetches from its own remote config and hands to the SDK.
 * Every field may be missing: screens fall back to their own string resources when it is null.
 */
@Serializable
data class RemoteConfig(
    val restorePasswordEnabled: Boolean = true,
    val userAgreementTitle: String? = null,
    val userWithEmailAgreementTitle: String? = null,
    val emailEnterActionText: String? = null,
    val emailEnterScreenTitle: String? = null,
    val emailEnterScreenSubtitle: String? = null,
    val oauthNotFoundTitle: String? = null,
    val oauthNotFoundText: String? = null,
    val oauthNotFoundLoginTitle: String? = null,
    val oauthNotFoundEnrollmentTitle: String? = null,
    val openSberIdDialogText: String? = null,
    val sberIdUnboundDialogText: String? = null,
    val sberIdBoundSuccessText: String? = null,
    val passwordEnterScreenTitle: String? = null,
    val passwordEnterScreenWarning: String? = null,
    val passwordEnterScreenForceLoginWarning: String? = null,
    val selectAccountEnrollmentScreenTitle: String? = null,
    val selectAccountEnrollmentScreenSubtitle: String? = null,
    val selectAccountEnrollmentScreenAgreementTitle: String? = null,
    val emailConfirmScreenTitle: String? = null,
    val emailConfirmScreenDescription: String? = null,
    val emailConfirmScreenOtherEmailTitle: String? = null,
    val emailConfirmLabel: String? = null,
    val emailConfirmOffersTitle: String? = null,
    /** The accept-terms screen's texts (app/flow3/ComposeLambda2.kt kind 3). */
    val acceptTermsScreenTitle: String? = null,
    val acceptTermsScreenDescription: String? = null,
    val acceptTermsScreenActionText: String? = null,
)
