/*
 * Pairs a MessageDigest with a HashBuffer created for each instance; getBuffer returns that same
 * buffer on every call.
 */
package memory.cache;

import java.security.MessageDigest;

import hashing.HashBuffer;
import hashing.HashSink;

public final class DigestWrapper implements HashSink {
    public final HashBuffer buffer = new HashBuffer();
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final HashBuffer getBuffer() {
        return this.buffer;
    }
}
