/*
 * Mutable latitude/longitude pair in degrees, base of both coordinate systems' point types.
 */
package com.norvino.dundidevhelper.model.location.point;

public class GeoPoint {
    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
