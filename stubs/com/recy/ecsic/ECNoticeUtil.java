/*
 * Stand-in for the notice-dialog jar's main class (Config.MAIN_CLS_NM), which the game ships and
 * this project does not hold. It shows a plain AlertDialog with the notice.
 */
package com.recy.ecsic;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class ECNoticeUtil {

    public static void showDialog(Activity activity, String title, String content, boolean cancelable,
                                  boolean canceledOnTouchOutside, String confirmText) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(Html.fromHtml(content))
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
