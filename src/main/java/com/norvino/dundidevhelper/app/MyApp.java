/*
 * Publishes the running Application in a static field for Context-free helpers and registers the
 * mock location test providers at startup.
 */
package com.norvino.dundidevhelper.app;

import android.app.Application;

import com.norvino.dundidevhelper.location.MockLocationProvider;

public class MyApp extends Application {

    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MockLocationProvider.getInstance().load(this);
    }

    public static String getStringById(int id) {
        return instance.getString(id);
    }
}
