// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    /**
     * A bare zoom step here; the Baidu SDK returns a MapStatusUpdate.
     */
    public static float zoomIn() {
        return 1;
    }

    public static float zoomOut() {
        return -1;
    }
}
