/*
 * Opens the encrypted addresses the server hands out: the real address of paid articles and
 * media (decode/decodeUrl, with the content id: the downloaded cipher text is opened with KEY and
 * the id, and anything that does not open gives "" so the caller keeps the address it had and
 * no paid content is opened without the server's key), and the chat and signature addresses of
 * radio/TV rooms encrypted for this device (decrypt). The cipher is CryptoUtils'.
 */
package util;

import android.text.TextUtils;

import crypto.CryptoUtils;

public final class ArticleUrlCrypto {

    /** The key text of addresses the server encrypts. */
    public static final String KEY = CryptoUtils.MODE;

    private ArticleUrlCrypto() {
    }

    /** Opens data encrypted for the user under key; plain text comes back unchanged. */
    public static String decrypt(String user, String data, String key, String type) {
        return CryptoUtils.decrypt(user, data, key, type);
    }

    /** The address hidden in the cipher text for the content id; "" when it does not open. */
    public static String decode(String contentId, String cipherText) {
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        String text = cipherText.trim();
        String opened = CryptoUtils.decrypt(contentId, text, KEY, "string");
        return opened.equals(text) ? "" : opened.trim();
    }

    public static String decodeUrl(String contentId, String cipherText) {
        return decode(contentId, cipherText);
    }
}
