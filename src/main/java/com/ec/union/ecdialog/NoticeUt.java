/*
 * getData reads the asset into the static localJsObj the first time it is needed, and each getter
 * then reads one key from that object's data member.
 */
package com.ec.union.ecdialog;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads the game's local notice config, the asset ecdialog.json, once and keeps it until
 * Entry.onDestroy drops it. An absent file, data object or key gives "" (or false).
 */
public class NoticeUt {
    /**
     * Cache shared by all callers; null means the asset has not been read yet. readAsset never
     * returns null, so the asset is read once until the field is cleared.
     */
    static JSONObject localJsObj;

    public static String getTitle(Context context) {
        return getData(context).optString(Config.TITLE);
    }

    public static String getContent(Context context) {
        return getData(context).optString(Config.CONTENT);
    }

    public static String getConfirmText(Context context) {
        return getData(context).optString(Config.CONFIRM_TEXT);
    }

    public static boolean isShowEntry(Context context) {
        return getData(context).optBoolean(Config.IS_SHOW_ENTRY);
    }

    private static JSONObject getData(Context context) {
        if (localJsObj == null) {
            localJsObj = readAsset(context);
        }
        // optJSONObject gives null when data is missing or is not an object, so it is replaced
        // with a fresh empty object and the getters never see null.
        JSONObject data = localJsObj.optJSONObject(Config.DATA);
        return data == null ? new JSONObject() : data;
    }

    private static JSONObject readAsset(Context context) {
        // An empty asset makes new JSONObject("") throw, and the catch below turns that, like a
        // missing file, into an empty object.
        try (InputStream in = context.getAssets().open(Config.PLATFORM_NM + ".json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // With the \A delimiter, next() returns the whole stream as a single token.
            return new JSONObject(scanner.hasNext() ? scanner.next() : "");
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
