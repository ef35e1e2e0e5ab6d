package ru.evtatia.sdk.auth.api.account.socialAccount

/**
 * The social-account side of the SDK's API client: [api] against the auth center and the host's
 * [token] for the Authorization header. In the first commit this role is one kind of the R8-merged
 * app.composables.CoordinatorState (its enterOauthCode, loadSocialAccount and fetchOauthProvider),
 * which stays out of the build; enterOauthCode reads these two.
 */
class SocialAccountClient(val api: SocialAccountApi, val token: String?)
