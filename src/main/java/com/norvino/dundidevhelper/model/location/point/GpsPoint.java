/*
 * The constructor copies the map point, leaves it unchanged outside a box round China, and
 * otherwise removes the BD-09 offset and then the GCJ-02 shift estimated at the GCJ-02 point, a
 * one-step approximate inverse.
 */
package com.norvino.dundidevhelper.model.location.point;

import com.norvino.dundidevhelper.model.map.point.MapPoint;

import static java.lang.Math.*;

/** A point in WGS-84 coordinates; BD-09 goes through GCJ-02, and outside China all agree. */
public class GpsPoint extends GeoPoint {

    public GpsPoint(MapPoint point) {
        super(point.latitude, point.longitude);
        // Paris at 2.2945 E falls west of 72.004, so the test gets that longitude back exactly.
        if (longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271)
            return;
        // BD-09 to GCJ-02
        double x = longitude - 0.0065, y = latitude - 0.006;
        // These lines undo BD-09's small radius and angle wobbles after the 0.0065/0.006 shift.
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * PI * 3000 / 180);
        double theta = atan2(y, x) - 0.000003 * cos(x * PI * 3000 / 180);
        double lng = z * cos(theta), lat = z * sin(theta);
        // GCJ-02 to WGS-84
        x = lng - 105;
        y = lat - 35;
        double ripple = (20 * sin(6 * x * PI) + 20 * sin(2 * x * PI)) * 2 / 3;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
                + ripple + wave(y, 160, 320);
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
                + ripple + wave(x, 150, 300);
        double a = 6378245.0, ee = 0.00669342162296594323;
        double magic = 1 - ee * pow(sin(lat * PI / 180), 2), sqrtMagic = sqrt(magic);
        latitude = lat - dLat * 180 / (a * (1 - ee) / (magic * sqrtMagic) * PI);
        longitude = lng - dLng * 180 / (a / sqrtMagic * cos(lat * PI / 180) * PI);
    }

    /**
     * Four sines of periods 2, 6, 24 and 60 in t, scaled by 2/3; c1 and c2 weight the two longest.
     */
    private static double wave(double t, double c1, double c2) {
        return (20 * sin(t * PI) + 40 * sin(t / 3 * PI)
                + c1 * sin(t / 12 * PI) + c2 * sin(t / 30 * PI)) * 2 / 3;
    }
}
