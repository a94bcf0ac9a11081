package com.ralnozo.core.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for messages the server encrypts with its private key.
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RSAUtil() {
    }

    /**
     * Decrypts Base64 text with a Base64 X.509 public key, block by block (one key length each),
     * and returns it as UTF-8. Returns "" when the key or text is invalid.
     */
    public static String decrypt(String publicKey, String cipherText) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return "";
        }
    }
}
