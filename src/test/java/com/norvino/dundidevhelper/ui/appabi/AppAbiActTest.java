/*
 * Robolectric test of the ABI list: it installs two packages through the shadow PackageManager,
 * opens AppAbiAct, and checks row order, labels, ABIs, separators, the click intent and section
 * lookup.
 */
package com.norvino.dundidevhelper.ui.appabi;

import android.content.Intent;
import android.content.pm.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.norvino.dundidevhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppAbiActTest {

    private static void install(String label, String apk) {
        PackageInfo info = new PackageInfo();
        // Built from the label's first character, so "9 Lives" becomes com.example.9, the package
        // the click expects.
        info.packageName = "com.example." + label.charAt(0);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsAppsByLetterWithTheirAbiAndOpensDetails() {
        install("zebra", "src/test/resources/abi.apk");
        // A null sourceDir makes the APK unreadable, so its ABI reads 无.
        install("9 Lives", null);
        AppAbiAct act = Robolectric.setupActivity(AppAbiAct.class);
        RecyclerView list = (RecyclerView) ((ViewGroup) act.findViewById(R.id.fl_content)).getChildAt(0);
        // The app under test is listed too; initials '#' (from 9), D and Z fix the order.
        String[] rows = {"9 Lives 无", "Dundi开发助手 无", "zebra arm64-v8a, x86_64"};
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_abi)).getText());
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_underline).getVisibility());
        }

        // Row 0 is 9 Lives, so its details screen opens.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.example.9", intent.getDataString());

        AppAbiAdapter adapter = (AppAbiAdapter) list.getAdapter();
        // Section lookup gives the first row with that initial, or -1 when none has it.
        assertEquals(0, adapter.getPositionForSection('#'));
        assertEquals(2, adapter.getPositionForSection('Z'));
        assertEquals(-1, adapter.getPositionForSection('Q'));
    }
}
