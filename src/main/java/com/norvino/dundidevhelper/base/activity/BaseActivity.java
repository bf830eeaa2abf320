/*
 * Template for screens: onCreate sets the subclass's layout, title and subtitle, then calls
 * initView before initData, so data setup can use views already found.
 */
package com.norvino.dundidevhelper.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setTitle(getPageTitle());
        getActionBar().setSubtitle(getPageSubtitle());
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract String getPageTitle();

    /**
     * Null by default, which leaves the action bar with no subtitle line.
     */
    public String getPageSubtitle() {
        return null;
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
