/*
 * Address in two forms: getAddress gives the full text and getSimpleAddress the street part passed
 * at construction.
 */
package com.norvino.dundidevhelper.model.location;

public class AddressInfo {
    private final String address;
    private final String street;

    public AddressInfo(String city, String address, String street) {
        this.address = address;
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public String getSimpleAddress() {
        return street;
    }
}
