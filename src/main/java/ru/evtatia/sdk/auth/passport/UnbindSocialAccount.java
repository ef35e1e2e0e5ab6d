/*
 * Immutable action naming the social-account provider to unbind; its equality, hashing and text
 * form depend only on that provider.
 */
package ru.evtatia.sdk.auth.passport;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;

public final class UnbindSocialAccount extends PassportEvent2 {
    public final OauthServiceProvider serviceProvider;

    public UnbindSocialAccount(OauthServiceProvider oauthServiceProvider) {
        this.serviceProvider = oauthServiceProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnbindSocialAccount)) {
            return false;
        }
        // Enum constants are single instances, so == matches two actions for the same provider.
        return this.serviceProvider == ((UnbindSocialAccount) obj).serviceProvider;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null provider; otherwise hashing throws NullPointerException.
        return this.serviceProvider.hashCode();
    }

    @Override
    public final String toString() {
        return "UnbindSocialAccount(serviceProvider=" + this.serviceProvider + ")";
    }
}
