package org.jose4j.jwe;

import javax.crypto.Cipher;

import org.jose4j.lang.JoseException;

/**
 * Reaches jose4j's package-private CipherUtil.getCipher(transformation, provider) for com.bumptech.glide.c_2's
 * AES-GCM check (SimpleAeadCipher.getInitialisedCipher, which R8 inlined there with the provider null, as
 * SimpleAeadCipher.isAvailable passes it to encrypt).
 */
public final class CipherUtilAccess {
    private CipherUtilAccess() {
    }

    public static Cipher getCipher(String transformation) throws JoseException {
        return CipherUtil.getCipher(transformation, null);
    }
}
