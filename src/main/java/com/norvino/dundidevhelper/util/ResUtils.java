/*
 * Reads a color resource via MyApp.instance, so only after the app has started.
 */
package com.norvino.dundidevhelper.util;

import com.norvino.dundidevhelper.app.MyApp;

public class ResUtils {

    public static int getColor(int id) {
        return MyApp.instance.getResources().getColor(id);
    }
}
