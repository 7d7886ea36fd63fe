package com.bradavan.lib.tools;

import android.content.Context;

import com.bradavan.lib.application.App;

import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * Conversions and checks shared by the screens.
 */
public class Tools {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The saved "language" preference: "zh" until another is saved.
     */
    public static String getLanguage() {
        return UtilSharedPreference.getStringValue(App.getInstance(), "language", "zh");
    }

    /**
     * Four bytes, most significant first: 0x11223344 gives {0x11, 0x22, 0x33, 0x44}.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Two lowercase hex digits a byte; null for null or empty input.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
        }
        return builder.toString();
    }

    /**
     * The decimal value of a hex string: "0100" gives "256".
     */
    public static String hexbyteToInt(String hex) {
        return new BigInteger(hex, 16).toString();
    }

    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF
                || codePoint >= 0x2600 && codePoint <= 0x27BF
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
