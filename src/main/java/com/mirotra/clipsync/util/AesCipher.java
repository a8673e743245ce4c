/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived from a passphrase and a
 * hex-encoded salt by PBKDF2 with HMAC-SHA1. Each call derives the key again and re-initializes
 * the single Cipher the instance holds. Decrypt therefore needs the same salt, IV and passphrase
 * that encrypt used. Ciphertext travels as single-line Base64, and every failure is reported
 * through ErrorReporter and becomes a null result.
 */
package com.mirotra.clipsync.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.mirotra.util.ErrorReporter;
import com.google.android.gms.common.util.Hex;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    private final Cipher cipher;
    /**
     * Key length in bits: 128 gives a 16-byte AES-128 key.
     */
    private final int keySize = 128;
    /**
     * Changing this count or keySize yields a different key, so data encrypted earlier could no
     * longer be decrypted.
     */
    private final int iterations = 1000;

    public AesCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    @Nullable
    private SecretKey deriveKey(String salt, String passphrase) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // The salt string must be valid hex; it is decoded to bytes before being used.
            PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), Hex.stringToBytes(salt),
                    iterations, keySize);
            SecretKey key = factory.generateSecret(spec);
            // The derived bytes are rewrapped as an AES key spec so that Cipher accepts them.
            return new SecretKeySpec(key.getEncoded(), "AES");
        } catch (Exception e) {
            ErrorReporter.report(e);
            // A null result makes the caller's cipher.init throw, which the caller catches and
            // reports again before returning null.
            return null;
        }
    }

    @Nullable
    public final String encrypt(String salt, String iv, String passphrase, String plaintext) {
        try {
            SecretKey key = deriveKey(salt, passphrase);
            // The IV is given as hex and must decode to 16 bytes, the AES block size, or init
            // fails.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(Hex.stringToBytes(iv)));
            // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte plaintext becomes 16 bytes of
            // ciphertext and a 16-byte one becomes 32.
            byte[] encrypted = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            String base64 = encrypted == null ? null : Base64.encodeToString(encrypted, Base64.DEFAULT);
            // Base64.DEFAULT inserts line breaks. Stripping whitespace keeps the result on one
            // line, and decode still accepts it.
            return base64.replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    @Nullable
    public final String decrypt(String salt, String iv, String passphrase, String ciphertext) {
        try {
            SecretKey key = deriveKey(salt, passphrase);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Hex.stringToBytes(iv)));
            // Base64.DEFAULT decoding accepts the single-line form that encrypt produces. A wrong
            // key or IV usually ends in a padding error here, which is caught below and turned
            // into null.
            byte[] decrypted = cipher.doFinal(
                    ciphertext == null ? null
                            : Base64.decode(ciphertext, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
