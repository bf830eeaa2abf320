/*
 * Shows a short toast with the Application context, so callers need no Activity.
 */
package com.norvino.dundidevhelper.utils;

import android.widget.Toast;

import com.norvino.dundidevhelper.app.MyApp;

public class ToastUtils {

    public static void showMessage(String message) {
        Toast.makeText(MyApp.instance, message, Toast.LENGTH_SHORT).show();
    }
}
