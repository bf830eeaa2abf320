/*
 * Tags a point as map coordinates; GpsPoint's constructor converts one to WGS-84.
 */
package com.norvino.dundidevhelper.model.map.point;

import com.norvino.dundidevhelper.model.location.point.GeoPoint;

/** A point in the map's BD-09 coordinates. */
public class MapPoint extends GeoPoint {
    public MapPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
