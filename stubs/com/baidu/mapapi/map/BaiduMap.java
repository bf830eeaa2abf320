// Stand-in for the Baidu map SDK: holds the status.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChangeStart(MapStatus status, int reason);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    private MapStatus status = new MapStatus(new LatLng(39.915119, 116.403963), 12);
    private OnMapStatusChangeListener listener;

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * Empty here; the Baidu SDK turns on its my-location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    /**
     * Jumps at once by a zoom step here; the Baidu SDK animates a MapStatusUpdate.
     */
    public void animateMapStatus(float zoomBy) {
        setMapStatus(new MapStatus(status.target, status.zoom + zoomBy));
    }

    void setMapStatus(MapStatus status) {
        this.status = status;
        listener.onMapStatusChangeStart(status);
        listener.onMapStatusChange(status);
        listener.onMapStatusChangeFinish(status);
    }
}
