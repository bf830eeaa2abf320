/*
 * Singleton over the platform's test location providers: load must run first, as MyApp does at
 * startup, because it fetches the LocationManager and registers GPS and network; simulateLocation
 * then pushes one fix to both, and a removed provider is registered again by its next non-null
 * fix.
 */
package com.norvino.dundidevhelper.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;

/** GPS and network (Wi-Fi, else cell) test providers; one with no source is removed. */
public class MockLocationProvider {
    private static final MockLocationProvider INSTANCE = new MockLocationProvider();

    /**
     * Providers this object has registered; add and remove report a change, which gates the
     * platform calls.
     */
    private final Set<String> added = new HashSet<>();
    private LocationManager locationManager;
    private boolean loaded;
    private Location cell, wifi;

    public static MockLocationProvider getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Cleared first, so each load calls addTestProvider for both providers again.
        added.clear();
        try {
            addProvider(GPS_PROVIDER);
            addProvider(NETWORK_PROVIDER);
            loaded = true;
        }
        catch (SecurityException e) {
            // The platform throws SecurityException when this app may not supply mock locations;
            // GPS may already be registered by then.
            loaded = false;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void simulateLocation(double latitude, double longitude) {
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(1);
        location.setTime(System.currentTimeMillis());
        // The platform rejects a test fix without elapsed realtime, so both clocks are stamped.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        setGlobalGps(location);
        // Both sources feed the network provider, which ends on the Wi-Fi copy.
        setGlobalCell(location);
        setGlobalWifi(location);
    }

    public void setGlobalGps(Location location) {
        update(GPS_PROVIDER, location);
    }

    public void setGlobalCell(Location location) {
        cell = location;
        update(NETWORK_PROVIDER, wifi != null ? wifi : cell);
    }

    public void setGlobalWifi(Location location) {
        wifi = location;
        update(NETWORK_PROVIDER, wifi != null ? wifi : cell);
    }

    private void addProvider(String provider) {
        if (added.add(provider)) {
            locationManager.addTestProvider(provider, false, false, false, false, true, true, true,
                    Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
            locationManager.setTestProviderEnabled(provider, true);
        }
    }

    private void update(String provider, Location location) {
        if (location != null) {
            addProvider(provider);
            // Copies first, so renaming the provider leaves the caller's Location and the stored
            // cell and wifi objects untouched.
            location = new Location(location);
            location.setProvider(provider);
            locationManager.setTestProviderLocation(provider, location);
        }
        else if (added.remove(provider))
            locationManager.removeTestProvider(provider);
    }
}
