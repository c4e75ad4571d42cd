/*
 * The app's symmetric crypto for text exchanged with the server: AES (ECB, PKCS#5 padding) with
 * a 128-bit key made from the MD5 of the key text, the cipher text travelling as Base64.
 * encrypt(text, key) protects a password before it is sent; decrypt(user, data, key, type)
 * opens a value the server encrypted for this user (the key text is the given key followed by
 * the user id, e.g. the device id). Text that is not cipher text (not Base64, or not opening with
 * the key) is handed back as it came, so plain values from the server pass unchanged.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    /** The key text of the values the server encrypts for a user. */
    public static final String MODE = "news_app_secret";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CryptoUtils() {
    }

    private static SecretKeySpec keyOf(String keyText) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest((keyText == null ? "" : keyText).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(md5, "AES");
    }

    /** Base64 of the AES cipher text of text under key; "" for null text. */
    public static String encrypt(String text, String key) {
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /** Opens Base64 cipher text made by encrypt with the same key; the text itself when it is not such cipher text. */
    public static String decrypt(String data, String key) {
        if (data == null || data.isEmpty()) {
            return data == null ? "" : data;
        }
        try {
            byte[] in = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            return new String(cipher.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return data;
        }
    }

    /**
     * Opens a value the server encrypted for the user under the key text (key + user id). type
     * names what the value is ("string" for text); every type comes back as text.
     */
    public static String decrypt(String user, String data, String key, String type) {
        return decrypt(data, (key == null ? "" : key) + (user == null ? "" : user));
    }
}
