/*
 * Shows modal alert dialogs. The shorter overloads fill in the app name as the title and the ok
 * and cancel strings as labels, then delegate to the full two-button version. The one-button
 * overload stands alone. Title and message are wrapped in coloured font markup and parsed as HTML.
 * Button colours are set after show().
 */
package com.cyvotro.fitplus_logistic.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.callback.DialogClickListener;

public class DialogUtils {

    private DialogUtils() {

    }

    /**
     * Shows a two-button dialog with no callback, so a tap only dismisses it.
     */
    public static void showAlert(Context context, String msg) {
        DialogUtils.showAlert(context, context.getResources().getString(R.string.app_name), msg, context.getResources().getString(R.string.ok), context.getResources().getString(R.string.cancel));
    }

    public static void showAlert(Context context, String msg, final DialogClickListener callback) {
        DialogUtils.showAlert(context, context.getResources().getString(R.string.app_name), msg, context.getResources().getString(R.string.ok), context.getResources().getString(R.string.cancel), callback);
    }

    public static void showAlert(Context context, String title, String msg, String positiveBtn, String negativeBtn) {
        DialogUtils.showAlert(context, title, msg, positiveBtn, negativeBtn, null);
    }

    /**
     * The callback may be null; the positive button reports true and the negative button reports
     * false.
     */
    public static void showAlert(Context context, String title, String msg, String positiveBtn, String negativeBtn, final DialogClickListener callback) {
        // title and msg are inserted into HTML, so any markup they contain is interpreted rather
        // than shown literally.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(Html.fromHtml("<font color='#000'>" + title + "</font>"))
                .setMessage(Html.fromHtml("<font color='#808080'>" + msg + "</font>"))
                .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null)
                            callback.onClick(true);
                    }
                })
                .setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null)
                            callback.onClick(false);
                    }
                }).show();

        // Only outside taps are blocked; Back can still cancel the dialog, and then neither
        // callback fires.
        alertDialog.setCanceledOnTouchOutside(false);
        // getButton returns the buttons only after the dialog is shown, which is why styling
        // follows show().
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(AppUtil.getColor(R.color.colorAccent));
        negativeButton.setTextColor(AppUtil.getColor(R.color.colorAccent));
    }

    /**
     * Single-button variant; with no negative button, dismissal through Back never reports false.
     */
    public static void showAlert(Context context, String title, String msg, String positiveBtn, final DialogClickListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(Html.fromHtml("<font color='#000'>" + title + "</font>"))
                .setMessage(Html.fromHtml("<font color='#808080'>" + msg + "</font>"))
                .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null)
                            callback.onClick(true);
                    }
                }).show();

        alertDialog.setCanceledOnTouchOutside(false);
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(AppUtil.getColor(R.color.colorAccent));
    }
}
