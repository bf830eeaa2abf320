// Stand-in for the Baidu map SDK: a plain view that a drag moves.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    private float downX, downY;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8E4D8);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Ignored here; the Baidu SDK shows or hides the scale bar.
     */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    /**
     * Empty here; the Baidu SDK's MapView releases its map on destroy.
     */
    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            MapStatus status = map.getMapStatus();
            double degrees = 360 / (256 * Math.pow(2, status.zoom));
            map.setMapStatus(new MapStatus(new LatLng(status.target.latitude + (event.getY() - downY) * degrees,
                    status.target.longitude - (event.getX() - downX) * degrees), status.zoom));
        }
        return true;
    }
}
