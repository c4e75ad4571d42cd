/*
 * The request signature and password digest of the app's server API: the MD5 of the UTF-8 text
 * as 32 lowercase hex digits. Request parameters are signed over their sorted, concatenated
 * values (the callers build that string, salt included); passwords are sent as their digest when
 * the flavor does not encrypt them; encode gives a stable id (for a home-screen shortcut) from a
 * name.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is missing", e);
        }
    }

    public static String encodePassword(String password) {
        return sign(password);
    }

    public static String encode(String text) {
        return sign(text);
    }
}
