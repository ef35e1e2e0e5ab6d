package kotlin.jvm.internal;

/**
 * Implementations expose a Class through b().
 */
public interface d_2 extends I8.f_2 {
    Class b();
}
