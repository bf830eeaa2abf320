/*
 * One row of the app ABI list; compareTo orders only by firstLetter, and since '#' is below 'A'
 * those rows sort first.
 */
package com.norvino.dundidevhelper.base.bean;

import android.graphics.drawable.Drawable;

public class AppAbiItem implements Comparable<AppAbiItem> {
    public String appName;
    public String packageName;
    public String abi;
    public Drawable icon;
    public boolean needLoadIcon;
    public char firstLetter;

    @Override
    public int compareTo(AppAbiItem other) {
        return firstLetter - other.firstLetter;
    }
}
