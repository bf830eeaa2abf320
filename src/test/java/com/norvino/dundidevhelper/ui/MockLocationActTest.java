/*
 * Robolectric tests of MockLocationAct: its starting address, lookup after zoom and drag, mocking
 * the map centre into the location providers, and the failure path. Geocoder answers are posted to
 * the main looper, so a view shows loading text until a test idles it.
 */
package com.norvino.dundidevhelper.ui;

import android.location.*;
import android.widget.TextView;

import com.norvino.dundidevhelper.R;
import com.norvino.dundidevhelper.location.MockLocationProvider;
import com.norvino.dundidevhelper.model.location.point.GpsPoint;
import com.norvino.dundidevhelper.model.map.point.MapPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MockLocationActTest.TestProviders.class)
public class MockLocationActTest {

    /** Robolectric drops these calls. */
    @Implements(LocationManager.class)
    public static class TestProviders extends ShadowLocationManager {
        /**
         * Static and so shared across tests; the test that sets it clears it right after load.
         */
        static boolean denied;

        @Implementation
        protected void setTestProviderEnabled(String provider, boolean enabled) {
            if (denied)
                throw new SecurityException();
        }

        @Implementation
        protected void setTestProviderLocation(String provider, Location location) {
            setLastKnownLocation(provider, location);
        }

        @Implementation
        protected void removeTestProvider(String provider) {
            setLastKnownLocation(provider, null);
        }
    }

    private final MockLocationAct act = Robolectric.setupActivity(MockLocationAct.class);
    private final LocationManager locations = act.getSystemService(LocationManager.class);

    private String address() {
        String text = "";
        for (int id : new int[]{R.id.tv_simple_address, R.id.tv_full_address, R.id.tv_latlng_info})
            text += ((TextView) act.findViewById(id)).getText() + "|";
        return text;
    }

    private void click(int id) {
        act.findViewById(id).performClick();
    }

    @Test
    public void opensOnTheStartCentresAddress() {
        assertEquals("模拟位置", act.getTitle());
        // Start centre is the first known place: street and number, full address, then both
        // coordinates to six decimals.
        assertEquals("东长安街1号|北京市东城区东长安街1号|经度：116.403963  纬度：39.915119|", address());
    }

    @Test
    public void zoomAndDragLookUpTheNewCentre() {
        // The map starts at zoom 12, so one zoom in gives 13 and two zoom outs 11.
        click(R.id.iv_zoom_in);
        assertEquals(13, act.baiduMap.getMapStatus().zoom, 0);
        click(R.id.iv_zoom_out);
        click(R.id.iv_zoom_out);
        assertEquals(11, act.baiduMap.getMapStatus().zoom, 0);
        act.mapView.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 100, 0, 0));
        // Drag of -10000 px at zoom 11: 360/(256·2^11) ≈ 0.00068665 degrees per px, so longitude
        // rises by about 6.866455 to 123.270418.
        act.mapView.dispatchTouchEvent(obtain(0, 0, ACTION_UP, -9900, 0, 0));
        assertEquals("正在加载…|正在加载…|经度：116.403963  纬度：39.915119|", address());
        ShadowLooper.idleMainLooper();
        // That point is over 20 km from both known places, so the empty answer shows 海外.
        assertEquals("海外|海外|经度：123.270418  纬度：39.915119|", address());
        click(R.id.iv_zoom_in);
        // The lookup queued by the zoom must not reach the views after onDestroy, so the loading
        // text remains.
        act.onDestroy();
        ShadowLooper.idleMainLooper();
        assertTrue(address().startsWith("正"));
    }

    @Test
    public void mockSetsTheCentreInWgs84AndStopClearsIt() {
        click(R.id.tv_mock_btn);
        assertEquals("成功模拟到当前位置", getTextOfLatestToast());
        // GPS gets the start centre in WGS-84: 39.915119, 116.403963 on the map becomes 39.907372,
        // 116.391347.
        assertEquals(39.907372, locations.getLastKnownLocation("gps").getLatitude(), 1e-6);
        assertEquals(116.391347, locations.getLastKnownLocation("network").getLongitude(), 1e-6);
        assertEquals(2.2945, new GpsPoint(new MapPoint(48.8584, 2.2945)).longitude, 0);

        click(R.id.tv_stop_mock_gps);
        assertEquals("已停止模拟", getTextOfLatestToast());
        assertNull(locations.getLastKnownLocation("gps"));
        assertNull(locations.getLastKnownLocation("network"));
    }

    @Test
    public void withoutTheProviderBothButtonsFail() {
        TestProviders.denied = true;
        MockLocationProvider.getInstance().load(act);
        TestProviders.denied = false;
        click(R.id.tv_mock_btn);
        assertEquals("操作异常!", getTextOfLatestToast());
        // Clears the toast record so the second check cannot pass on the first toast.
        ShadowToast.reset();
        click(R.id.tv_stop_mock_gps);
        assertEquals("操作异常!", getTextOfLatestToast());
    }
}
