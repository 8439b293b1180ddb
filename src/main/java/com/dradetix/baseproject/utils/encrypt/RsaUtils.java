package com.dradetix.baseproject.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding with a 1024-bit key pair: encrypt uses the public key and decrypt the
 * private key, so what encrypt returns, decrypt reads back. The callers pass no key, so the pair
 * is made once per process, on first use. A 1024-bit block is 128 bytes, which Base64 writes as
 * 172 characters (Base64.DEFAULT, with a line break every 76 characters).
 */
public final class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int KEY_SIZE = 1024;
    private static KeyPair keyPair;

    private RsaUtils() {
    }

    private static synchronized KeyPair keyPair() throws GeneralSecurityException {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(KEY_SIZE);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }

    /**
     * Encrypts the UTF-8 bytes of text (at most 117 of them) with the public key.
     */
    public static String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keyPair().getPublic());
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * Decrypts Base64 text made by encrypt with the private key. Line breaks are allowed.
     */
    public static String decrypt(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keyPair().getPrivate());
        byte[] plain = cipher.doFinal(Base64.decode(base64, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
