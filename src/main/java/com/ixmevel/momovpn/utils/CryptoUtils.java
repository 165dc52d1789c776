/*
 * Holds two static helpers. The first decrypts Base64 text with AES/ECB/PKCS5Padding, using the
 * UTF-8 bytes of host as the key. The second reads one text line from a stream byte by byte.
 */
package com.ixmevel.momovpn.utils;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    /**
     * Mutable and public, and its bytes are the AES key, so changing it changes what decrypt can
     * read.
     */
    public static String host = "www.demo.example";
    public static final CryptoUtils INSTANCE = new CryptoUtils();

    public static String decrypt(String registerKey) {
        String key = registerKey;
        try {
            byte[] rawKey = host.getBytes("utf-8");
            // AES accepts only 16, 24 or 32 key bytes. Any other length of host makes init throw,
            // and decrypt then returns "".
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(Base64.decode(key, Base64.DEFAULT));
            return new String(encrypted, "utf-8");
        } catch (Exception e) {
            Log.e("TAG", "decrypt: " + e.getMessage());
            return "";
        }
    }

    // Returns null when nothing could be read or the socket failed.
    public static String readLine(InputStream inputStream) throws IOException {
        String s = "";
        int count = 0;
        try {
            if (inputStream != null) {
                boolean lineEnded = false;
                while (true) {
                    if (lineEnded) break;
                    // Each byte becomes one char, so multi-byte UTF-8 characters come out as
                    // several separate chars.
                    int read = inputStream.read();
                    if (read < 0) {
                        break;
                    }
                    // The count includes '\r' and '\n', so a bare "\n" returns "" rather than
                    // null. For bytes "ab\r\n" the count is 4 and the result is "ab".
                    count++;
                    char c = (char) read;
                    if ('\n' == c) {
                        lineEnded = true;
                    } else if ('\r' != c) {
                        s = s + c;
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        if (count == 0) {
            return null;
        }
        return s;
    }
}
