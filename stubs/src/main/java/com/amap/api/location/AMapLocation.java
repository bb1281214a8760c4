/* Stand-in for the AMap location SDK (not served here): a location result, or an error code with its info; no address lookup here, so the address fields are empty. */
package com.amap.api.location;

public class AMapLocation {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No GPS, Wi-Fi or cell fix available. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    /** Location from GPS. */
    public static final int LOCATION_TYPE_GPS = 1;
    /** Location from the network (Wi-Fi or cell). */
    public static final int LOCATION_TYPE_WIFI = 5;

    private final int errorCode;
    private final String errorInfo;
    private double latitude;
    private double longitude;
    private float accuracy;
    private long time;
    private int locationType;

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(android.location.Location location) {
        this(LOCATION_SUCCESS, "success");
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        time = location.getTime();
        locationType = android.location.LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocationType() {
        return locationType;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return "";
    }
}
