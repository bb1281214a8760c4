/* Stand-in for the AMap 3D map SDK (not served here): how the user's location is drawn (kept, not drawn). */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int myLocationType;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
