// Stand-in for the Baidu map SDK: a place within 20 km answers; elsewhere, as at sea, none.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private static final double[][] POINTS = {{39.915119, 116.403963}, {31.245105, 121.506377}};
    private static final String[][] PLACES = {{"北京市", "东长安街", "1号", "北京市东城区东长安街1号"},
            {"上海市", "世纪大道", "1号", "上海市浦东新区世纪大道1号"}};

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from two fixed places here; the Baidu SDK queries its online geocoding service.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String[] place = {"", "", "", ""};
        for (int i = 0; i < POINTS.length; i++)
            if (111.2 * Math.hypot(POINTS[i][0] - option.location.latitude, (POINTS[i][1] - option.location.longitude)
                    * Math.cos(Math.toRadians(POINTS[i][0]))) <= 20)
                place = PLACES[i];
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(place);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
