/*
 * Wraps an insertion-ordered map from keys to JavaTypeQualifiers and can produce a flagged copy of
 * itself.
 */
package app.jvm.signature;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ListEncoder.MapUtils;

public final class QualifierMap {
    public final LinkedHashMap entries;

    public QualifierMap(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }

    // Copies every entry with isNullabilityQualifierForWarning set to true.
    public final QualifierMap withDefinitelyNotNull() {
        // Builds a new map rather than editing entries, so this instance and any node sharing it
        // stay unchanged. Insertion order is kept, an empty map yields an empty copy, and a value
        // that is not a JavaTypeQualifiers makes the cast throw.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.capacityFor(this.entries.size()));
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            Object key = entry.getKey();
            JavaTypeQualifiers javaTypeQualifiers = (JavaTypeQualifiers) entry.getValue();
            NullabilityQualifier nullabilityQualifier = javaTypeQualifiers.nullability;
            linkedHashMap.put(key, new JavaTypeQualifiers(nullabilityQualifier, javaTypeQualifiers.mutability, javaTypeQualifiers.definitelyNotNull, true));
        }
        return new QualifierMap(linkedHashMap);
    }
}
