package com.ec.union.ad.sdk;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Helpers shared by the platform plug-ins: class lookup, debug logging and JSON.
 */
public class Ut {
    private static final String TAG = "ECUnionSdk";

    /**
     * Returns null instead of throwing when the loader can't find the class.
     */
    public static Class getCls(ClassLoader loader, String name) {
        // Callers must test the result for null. Only ClassNotFoundException is caught, so any
        // other failure from the loader still propagates.
        try {
            return loader.loadClass(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static String toJson(Object obj) {
        // A new Gson is built on every call. With Gson's default settings, null fields are left
        // out of the output.
        return new Gson().toJson(obj);
    }

    /**
     * Hidden strings are passed through as they are; they are not decoded.
     */
    public static String deCode(String str) {
        return str;
    }
}
