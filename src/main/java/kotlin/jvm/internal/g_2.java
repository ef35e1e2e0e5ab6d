/*
 * Declares one method, b, whose return type is n8.e_2.
 */
package kotlin.jvm.internal;

public interface g_2 {
    n8.e_2 b();
}
