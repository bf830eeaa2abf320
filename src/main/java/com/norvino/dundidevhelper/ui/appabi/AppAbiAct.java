/*
 * Lists every installed application with its native ABIs and opens the system app-details screen
 * for a tapped row. initData builds and sorts the items, then creates the RecyclerView inside the
 * layout's fl_content frame; the activity is the click listener, and onItemClick reads the same
 * sorted list by position.
 */
package com.norvino.dundidevhelper.ui.appabi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.norvino.dundidevhelper.R;
import com.norvino.dundidevhelper.base.activity.BaseActivity;
import com.norvino.dundidevhelper.base.bean.AppAbiItem;
import com.norvino.dundidevhelper.base.listener.OnItemClickListener;
import com.norvino.dundidevhelper.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppAbiAct extends BaseActivity implements OnItemClickListener {

    private List<AppAbiItem> items = new ArrayList<>();

    @Override
    public String getPageTitle() {
        return "应用ABI";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_abi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        PackageManager pm = getPackageManager();
        // Flags 0 asks for basic ApplicationInfo only; getAbi opens each app's APK, one zip scan
        // per app.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            AppAbiItem item = new AppAbiItem();
            item.appName = info.loadLabel(pm).toString();
            item.packageName = info.packageName;
            item.abi = AppUtils.getAbi(info);
            item.needLoadIcon = true;
            // Appending "#" gives an empty label '#' rather than an index error; "zebra" yields
            // 'Z' and "9 Lives" yields '9'.
            item.firstLetter = Character.toUpperCase((item.appName + "#").charAt(0));
            // Digits, Chinese characters and any other non-A–Z initial are grouped under '#', so
            // '9' becomes '#'.
            if (item.firstLetter < 'A' || item.firstLetter > 'Z')
                item.firstLetter = '#';
            items.add(item);
        }
        // Sort is stable, so apps sharing an initial keep the order getInstalledApplications gave.
        Collections.sort(items);

        RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        AppAbiAdapter adapter = new AppAbiAdapter(this, items);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        ((FrameLayout) findView(R.id.fl_content)).addView(listView);
    }

    @Override
    public void onItemClick(View v, int position) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + items.get(position).packageName)));
    }
}
