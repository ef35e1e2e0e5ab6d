/*
 * Immutable pair of progress flags, one for registration and one for login, with field-by-field
 * equality and hashing.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation;

public final class OauthNotFoundContent {

    public final boolean isRegistrationProgress;

    public final boolean isLoginProgress;

    public OauthNotFoundContent(boolean isRegistrationProgress, boolean isLoginProgress) {
        this.isRegistrationProgress = isRegistrationProgress;
        this.isLoginProgress = isLoginProgress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OauthNotFoundContent) {
            OauthNotFoundContent oauthNotFoundContent = (OauthNotFoundContent) obj;
            if (this.isRegistrationProgress == oauthNotFoundContent.isRegistrationProgress && this.isLoginProgress == oauthNotFoundContent.isLoginProgress) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two flags as 31 times the first hash plus the second; with registration
        // true and login false, that gives 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(this.isRegistrationProgress) * 31) + Boolean.hashCode(this.isLoginProgress);
    }

    @Override
    public final String toString() {
        // The label reads Content, not the class name.
        return "Content(isRegistrationProgress=" + this.isRegistrationProgress + ", isLoginProgress=" + this.isLoginProgress + ")";
    }
}
