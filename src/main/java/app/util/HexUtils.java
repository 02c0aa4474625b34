/*
 * Converts byte arrays to lowercase hex strings, two characters per byte, and parses them back. A
 * separate helper checks the arguments for exception reporting and logs any failure.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import common.MainLooperExecutor;

public abstract class HexUtils {
    public final static char[] hexDigits = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Any exception from the argument checks is logged under the CrashUtils tag and not rethrown.
     */
    public static void reportException(Context applicationContext, Throwable th) {
        try {
            MainLooperExecutor.checkNotNull(applicationContext);
            MainLooperExecutor.checkNotNull(th);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }

    public static String toHex(byte[] buffer) {
        char[] result = new char[buffer.length * 2];
        int index = 0;
        for (byte b : buffer) {
            // Masking with 0xff stops negative bytes from sign-extending, so -1 becomes 255 and
            // encodes as "ff".
            int unsignedValue = b & 0xff;
            result[index++] = hexDigits[unsignedValue >>> 4];
            result[index++] = hexDigits[unsignedValue & 0xf];
        }
        return new String(result);
    }

    public static byte[] fromHex(String hexString) {
        int len = hexString.length();
        // Each byte needs exactly two characters, so an odd length is rejected before any parsing.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] result = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // parseInt accepts upper or lower case digits and throws NumberFormatException on
            // anything else. "7f" gives 127, and "ff" gives 255, which the cast turns into -1.
            result[i / 2] = (byte) Integer.parseInt(hexString.substring(i, i + 2), 16);
        }
        return result;
    }
}
