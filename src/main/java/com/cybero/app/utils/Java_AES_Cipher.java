package com.cybero.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the connect config the panel sends: AES/CBC/PKCS5Padding with a 256-bit key made as the
 * SHA-256 of the key string's UTF-8 bytes (so any key string works), and the text is the Base64 of
 * the 16-byte IV followed by the ciphertext.
 */
public final class Java_AES_Cipher {

    private static final int IV_LENGTH = 16;

    private Java_AES_Cipher() {
    }

    /**
     * Throws (GeneralSecurityException, IllegalArgumentException for bad Base64) when the text was
     * not made with this key and scheme.
     */
    public static String decrypt(String key, String text) throws GeneralSecurityException {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("encrypted text is too short");
        }
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(data, 0, IV_LENGTH));
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
