/*
 * Immutable value holding the qualifiers attached to one Java type position: a nullability
 * qualifier, a mutability state and two flags. equals, hashCode and toString all read the same
 * four fields, so instances with equal fields are interchangeable as map values. The two-argument
 * constructor and DEFAULT cover the case where mutability is absent and the warning flag is off.
 */
package app.jvm.signature;

import hashing.ByteDecoder;

public final class JavaTypeQualifiers {
    /**
     * Shared instance with no nullability, no mutability and both flags false; compare against it
     * with equals, since other instances with the same fields are separate objects.
     */
    public static final JavaTypeQualifiers DEFAULT = new JavaTypeQualifiers(null, false);
    public final NullabilityQualifier nullability;
    public final ActiveState mutability;
    public final boolean definitelyNotNull;
    public final boolean isNullabilityQualifierForWarning;

    public JavaTypeQualifiers(NullabilityQualifier nullabilityQualifier, ActiveState activeState, boolean z2, boolean z3) {
        this.nullability = nullabilityQualifier;
        this.mutability = activeState;
        this.definitelyNotNull = z2;
        this.isNullabilityQualifierForWarning = z3;
    }

    public final boolean equals(Object obj) {
        NullabilityQualifier nullabilityQualifier;
        ActiveState activeState;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaTypeQualifiers)) {
            return false;
        }
        JavaTypeQualifiers javaTypeQualifiers = (JavaTypeQualifiers) obj;
        // The two qualifier fields are compared with ==, so they match only when both sides hold
        // the same instance or both are null.
        return javaTypeQualifiers != null && (nullabilityQualifier = this.nullability) == javaTypeQualifiers.nullability && (activeState = this.mutability) == javaTypeQualifiers.mutability && this.definitelyNotNull == javaTypeQualifiers.definitelyNotNull && this.isNullabilityQualifierForWarning == javaTypeQualifiers.isNullabilityQualifierForWarning;
    }

    public final int hashCode() {
        NullabilityQualifier nullabilityQualifier = this.nullability;
        int iHashCode = (nullabilityQualifier != null ? nullabilityQualifier.hashCode() : 0) * 31;
        ActiveState activeState = this.mutability;
        // Folds the fields in equals order, multiplying by 31 between steps and counting a null
        // qualifier as 0, so equal instances hash alike.
        return Boolean.hashCode(this.isNullabilityQualifierForWarning) + ByteDecoder.combineHash((iHashCode + (activeState != null ? activeState.hashCode() : 0)) * 31, this.definitelyNotNull, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JavaTypeQualifiers(nullability=");
        sb.append(this.nullability);
        sb.append(", mutability=");
        sb.append(this.mutability);
        sb.append(", definitelyNotNull=");
        sb.append(this.definitelyNotNull);
        sb.append(", isNullabilityQualifierForWarning=");
        return ByteDecoder.appendAndClose(sb, this.isNullabilityQualifierForWarning, ')');
    }

    /**
     * Leaves mutability null and the warning flag false.
     */
    public JavaTypeQualifiers(NullabilityQualifier nullabilityQualifier, boolean z2) {
        this(nullabilityQualifier, null, z2, false);
    }
}
