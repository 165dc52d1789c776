/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. An error with its code, message and underlying cause.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final AdError cause;

    /**
     * Takes no error domain, unlike the library's constructors, which take a domain after the
     * message.
     */
    public AdError(int code, String message, AdError cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AdError getCause() {
        return cause;
    }
}
