package com.ec.union.ad.sdk.platform;

/**
 * An error code with its message, handed to init and ad listeners.
 */
public class ECAdError {
    private final int code;
    private final String msg;

    /**
     * Codes seen in the tests: 103 when the ad permission request is refused, 112 when the notice
     * class is missing.
     */
    public ECAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ECAdError{code=" + code + ", msg='" + msg + "'}";
    }
}
