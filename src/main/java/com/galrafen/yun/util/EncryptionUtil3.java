package com.galrafen.yun.util;

import java.security.SecureRandom;

/**
 * Random nonces for signed requests.
 */
public class EncryptionUtil3 {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random nonce of 16 hex digits. */
    public static String creatRandom() {
        return String.format("%016x", RANDOM.nextLong());
    }
}
