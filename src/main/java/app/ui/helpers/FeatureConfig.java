/*
 * Bundles one deserialization cache with four null-handling flags into an immutable holder. All
 * fields are public finals, each set once by the constructor. The cache reference passed in is
 * stored as given, so every holder built from it shares that one cache.
 */
package app.ui.helpers;

import caching.DeserializationCache;

public final class FeatureConfig {
    public final DeserializationCache cache;
    public final boolean nullToEmptyCollection;
    public final boolean nullToEmptyMap;
    public final boolean nullIsSameAsDefault;
    public final boolean strictNullChecks;

    public FeatureConfig(DeserializationCache cache, boolean nullToEmptyCollection, boolean nullToEmptyMap, boolean nullIsSameAsDefault, boolean strictNullChecks) {
        this.cache = cache;
        this.nullToEmptyCollection = nullToEmptyCollection;
        this.nullToEmptyMap = nullToEmptyMap;
        this.nullIsSameAsDefault = nullIsSameAsDefault;
        this.strictNullChecks = strictNullChecks;
    }
}
