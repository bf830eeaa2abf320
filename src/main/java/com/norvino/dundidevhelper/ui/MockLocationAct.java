/*
 * Shows a Baidu map in mapContainer and reverse-geocodes its center point, filling the
 * simple-address, full-address and coordinate text views. A lookup is requested once when the map
 * finishes loading and again each time a pan or zoom ends; the result comes back asynchronously
 * through geoCoderListener. The buttons zoom the map, send the current center to
 * MockLocationProvider as a simulated GPS location, or set its global GPS, cell and Wi-Fi values
 * to null. initMap needs mapContainer, which initView finds, and onDestroy releases the geocoder
 * and map view that initMap created.
 */
package com.norvino.dundidevhelper.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.norvino.dundidevhelper.R;
import com.norvino.dundidevhelper.app.MyApp;
import com.norvino.dundidevhelper.base.activity.BaseActivity;
import com.norvino.dundidevhelper.location.MockLocationProvider;
import com.norvino.dundidevhelper.model.location.AddressInfo;
import com.norvino.dundidevhelper.model.location.point.GeoPoint;
import com.norvino.dundidevhelper.model.location.point.GpsPoint;
import com.norvino.dundidevhelper.model.map.point.MapPoint;
import com.norvino.dundidevhelper.utils.StringUtils;
import com.norvino.dundidevhelper.utils.ToastUtils;

import java.util.Locale;

public class MockLocationAct extends BaseActivity implements View.OnClickListener {

    private TextView simpleAddressView;
    private TextView fullAddressView;
    private TextView latLngInfoView;
    private FrameLayout mapContainer;

    /**
     * Created in code by initMap rather than taken from the layout, so these three stay null until
     * initData has run.
     */
    public MapView mapView;
    public BaiduMap baiduMap;
    public GeoCoder geoCoder;

    /**
     * Gives the starting center an address before the user has panned or zoomed.
     */
    private BaiduMap.OnMapLoadedCallback mapLoadedListener = new BaiduMap.OnMapLoadedCallback() {

        @Override
        public void onMapLoaded() {
            LatLng latLng = baiduMap.getMapStatus().target;
            requestReverseGeocode(new MapPoint(latLng.latitude, latLng.longitude));
        }
    };

    /**
     * Only reverseGeoCode is ever requested, so the forward-geocode callback is left empty.
     */
    private OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            AddressInfo addressInfo;

            // A null result or a missing address detail puts the unknown-address text into all
            // three AddressInfo fields.
            if (result == null || result.getAddressDetail() == null) {
                addressInfo = new AddressInfo(MyApp.getStringById(R.string
                        .tip_unknown_address),
                        MyApp.getStringById(R.string.tip_unknown_address),
                        MyApp.getStringById(R.string.tip_unknown_address));
            }
            else {
                String city = result.getAddressDetail().city;
                String address = result.getAddress();
                //通过百度返回的详细地址，获取街道和门牌号
                String street = result.getAddressDetail().street + result.getAddressDetail().streetNumber;

                // The fallbacks run in order: a missing city becomes "海外", then an empty address
                // or street takes that city, so all three values passed on are non-empty.
                if (StringUtils.isEmpty(city))
                    city = "海外";
                if (StringUtils.isEmpty(address))
                    address = city;
                if (StringUtils.isEmpty(street))
                    street = city;

                addressInfo = new AddressInfo(city, address, street);
            }

            String fullAddress = addressInfo.getAddress();
            String simpleAddress = addressInfo.getSimpleAddress();

            // Checked again because AddressInfo builds these two strings itself.
            simpleAddressView.setText(TextUtils.isEmpty(simpleAddress) ? MyApp.getStringById(R.string.tip_unknown_address) : simpleAddress);
            fullAddressView.setText(TextUtils.isEmpty(fullAddress) ? MyApp.getStringById(R.string.tip_unknown_address) : fullAddress);

            // This reads the center at the moment the reply arrives, not the point sent in the
            // request, so the two can differ if the map moved in between.
            LatLng latLng = baiduMap.getMapStatus().target;//这里获取地图当前中心点

            // Locale.US keeps a dot as the decimal mark; longitude is printed first, with six
            // decimals, so 116.4 becomes "116.400000".
            latLngInfoView.setText(String.format(Locale.US,"经度：%1$.6f  纬度：%2$.6f", latLng.longitude, latLng.latitude));
        }
    };

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        // Only the finish event triggers a lookup, so a drag makes one request when it ends rather
        // than one per frame.
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            requestReverseGeocode(new MapPoint(status.target.latitude, status.target.longitude));
        }
    };

    @Override
    public String getPageTitle() {
        return "模拟位置";
    }

    @Override
    public String getPageSubtitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_location;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findView(R.id.iv_zoom_in).setOnClickListener(this);
        findView(R.id.iv_zoom_out).setOnClickListener(this);
        findView(R.id.tv_mock_btn).setOnClickListener(this);
        findView(R.id.tv_stop_mock_gps).setOnClickListener(this);

        mapContainer = (FrameLayout) findView(R.id.fl_map_content);

        simpleAddressView = (TextView) findView(R.id.tv_simple_address);
        fullAddressView = (TextView) findView(R.id.tv_full_address);
        latLngInfoView = (TextView) findView(R.id.tv_latlng_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initMap();
    }

    /**
     * Adds the map view to mapContainer, so initView must already have run; the listeners are
     * attached before the view is added.
     */
    public void initMap() {
        mapView = new MapView(this);
        mapView.setClickable(true);
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(false);

        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapLoadedCallback(mapLoadedListener);

        mapContainer.addView(mapView);
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder before the map view, and both before the base class teardown.
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Shows the loading text in both address views straight away; geoCoderListener later
     * overwrites it with the real address when the reply arrives.
     */
    public void requestReverseGeocode(GeoPoint point) {

        simpleAddressView.setText(MyApp.getStringById(R.string.tip_loading));
        fullAddressView.setText(MyApp.getStringById(R.string.tip_loading));

        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(point.latitude, point.longitude));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.iv_zoom_in) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
        else if(v.getId() == R.id.iv_zoom_out) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
        else if (v.getId() == R.id.tv_mock_btn) {

            // If the provider is not loaded, this shows an error toast and changes nothing.
            if (!MockLocationProvider.getInstance().isLoaded()) {
                ToastUtils.showMessage("操作异常!");
                return;
            }

            LatLng latLng = baiduMap.getMapStatus().target;//这里获取地图当前中心点

            // The map center is wrapped in a MapPoint and then a GpsPoint, and simulateLocation
            // receives the GpsPoint's coordinates rather than the raw map values.
            GpsPoint fakeLocation = new GpsPoint(new MapPoint(latLng.latitude, latLng.longitude));
            MockLocationProvider.getInstance().simulateLocation(fakeLocation.latitude, fakeLocation.longitude);

            ToastUtils.showMessage("成功模拟到当前位置");
        }
        else if (v.getId() == R.id.tv_stop_mock_gps) {

            if (!MockLocationProvider.getInstance().isLoaded()) {
                ToastUtils.showMessage("操作异常!");
                return;
            }

            // Sets all three global values to null one after another, then confirms with a toast.
            MockLocationProvider.getInstance().setGlobalGps(null);
            MockLocationProvider.getInstance().setGlobalCell(null);
            MockLocationProvider.getInstance().setGlobalWifi(null);

            ToastUtils.showMessage("已停止模拟");
        }
    }

}
