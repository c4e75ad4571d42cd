/*
 * Shows a payout account without giving it away: the middle of a phone number or account name is
 * replaced by asterisks (13812345678 -> 138****5678; a mail address keeps its first characters
 * and the domain: abcdef@mail.com -> abc***@mail.com; a short name keeps its first character).
 * Null or empty input gives the empty string.
 */
package helper;

import android.text.TextUtils;

public final class AccountFormatter {

    private AccountFormatter() {
    }

    public static String format(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            String name = account.substring(0, at);
            int keep = Math.min(3, Math.max(1, name.length() / 2));
            return name.substring(0, keep) + "***" + account.substring(at);
        }
        int length = account.length();
        if (length > 7) {
            return account.substring(0, 3) + "****" + account.substring(length - 4);
        }
        if (length >= 2) {
            StringBuilder masked = new StringBuilder(account.substring(0, 1));
            for (int i = 1; i < length; i++) {
                masked.append('*');
            }
            return masked.toString();
        }
        return account;
    }
}
