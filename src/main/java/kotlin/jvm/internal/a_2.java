/*
 * Holds an arity, an object, a class, a name and a signature; equality and hashing cover every
 * field, and getArity returns the stored arity.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import app.listener.HashCombiner;

public class a_2 implements FunctionBase, Serializable {
    public final int f;
    public final int g;
    public final Object a;
    public final Class b;
    public final String c;
    public final String d;
    public final boolean e;

    @Override
    public final int getArity() {
        return this.f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof a_2) {
                a_2 other = (a_2) obj;
                // Field a may be null, so it is compared with Intrinsics.areEqual, while b, c and
                // d use equals and must be non-null.
                if (this.e == other.e && this.f == other.f && this.g == other.g && Intrinsics.areEqual(this.a, other.a) && this.b.equals(other.b) && this.c.equals(other.c) && this.d.equals(other.d)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.a;
        int hash = (obj != null ? obj.hashCode() : 0) * 31;
        return ((HashCombiner.combine(HashCombiner.combine((this.b.hashCode() + hash) * 31, 31, this.c), 31, this.d) + (this.e ? 1231 : 1237)) * 31 + this.f) * 31 + this.g;
    }

    @Override
    public final String toString() {
        return z_2.a.i(this);
    }

    public a_2(int arity, int flags, Class cls, Object obj, String name, String signature) {
        this.a = obj;
        this.b = cls;
        this.c = name;
        this.d = signature;
        this.e = false;
        this.f = arity;
        // The lowest flag bit is dropped, so flags 5 gives g 2.
        this.g = flags >> 1;
    }
}
