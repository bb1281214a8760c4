/* Stand-in for the AMap 3D map SDK (not served here): the map's controls settings (kept). */
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
