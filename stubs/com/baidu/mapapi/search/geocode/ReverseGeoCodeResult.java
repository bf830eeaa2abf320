// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    /**
     * Unlike the Baidu SDK's class, this lacks province and district fields.
     */
    public static class AddressComponent {
        public String city, street, streetNumber;
    }

    private final AddressComponent detail = new AddressComponent();
    private final String address;

    ReverseGeoCodeResult(String[] place) {
        detail.city = place[0];
        detail.street = place[1];
        detail.streetNumber = place[2];
        address = place[3];
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return detail;
    }
}
