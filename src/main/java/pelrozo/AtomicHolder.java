/*
 * Holds one Credentials reference; volatile makes each write visible to threads that read it
 * later.
 */
package pelrozo;

public final class AtomicHolder {
    public volatile Credentials credentials;
}
