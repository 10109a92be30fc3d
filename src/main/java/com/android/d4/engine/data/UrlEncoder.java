package com.android.d4.engine.data;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class UrlEncoder {
    public static String encodeUrl(String input) {
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        StringBuffer result = new StringBuffer();
        byte[] bytes = null;

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(outputStream);
            dataOut.writeUTF(input);
            bytes = outputStream.toByteArray();
        } catch (IOException ex) {
        }

        // Start at 2 to skip the length prefix written by writeUTF.
        for (int i = 2; i < bytes.length; i++) {
            int b = bytes[i];
            String safeChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~";

            if (safeChars.indexOf(b) >= 0) {
                result.append((char) b);
            } else {
                result.append('%').
                        append(hexChars[(b >> 4) & 15]).
                        append(hexChars[b & 15]);
            }
        }

        return result.toString();
    }
}
