/*
 * Static helpers for an installed app's icon and the native ABIs packaged in its APK.
 */
package com.norvino.dundidevhelper.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils {

    public static Drawable getAppIcon(ApplicationInfo info, PackageManager pm, String packageName) {
        return info.loadIcon(pm);
    }

    /** The ABIs in the APK's lib/ folder, or "无". */
    public static String getAbi(ApplicationInfo info) {
        Set<String> abis = new TreeSet<>();
        // A failure, such as a null sourceDir, is swallowed, so an unreadable APK reports 无.
        try (ZipFile apk = new ZipFile(info.sourceDir)) {
            // lib/arm64-v8a/libfoo.so matches and adds arm64-v8a; lib/x.so does not, lacking a
            // folder.
            for (ZipEntry entry : Collections.list(apk.entries()))
                if (entry.getName().matches("lib/[^/]+/.+"))
                    abis.add(entry.getName().split("/")[1]);
        }
        catch (Exception e) {
        }
        return abis.isEmpty() ? "无" : TextUtils.join(", ", abis);
    }
}
