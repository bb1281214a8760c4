/*
 * Wraps the supermarket list reply, where list holds one ListBean entry per market. Each entry
 * carries summary fields for a list row: name, address, opening time, coordinates, main picture,
 * main business and marketId, plus a distance. Compared with SuperDetailsBean, an entry has no
 * gallery or tel but adds distance, and marketId is a number in both classes.
 */
package com.torvatix.yuuko.Bean.supermarket;

import java.util.List;

/**
 * Read by SuperMarketActivity and SuperMainActivity; field names are the JSON keys.
 */
public class SuperMainBean {
    /**
     * list is null when the reply has no such key, and the getter returns the stored list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Read by SuperMarketActivity and SuperMainActivity.
     */
    public static class ListBean {
        private String address;
        private String businessTime;
        /**
         * distance is text as sent, and this class does not compute it from latitude and
         * longitude.
         */
        private String distance;
        /**
         * Coordinates are strings here, as in SuperDetailsBean, and must be parsed before any
         * numeric use.
         */
        private String latitude;
        private String longitude;
        /**
         * mainBusiness is a list of strings, and the getter returns the stored list.
         */
        private List<String> mainBusiness;
        private String mainPicUrl;
        /**
         * marketId reads 0 when the entry has no such key.
         */
        private int marketId;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public List<String> getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(List<String> mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public String getMainPicUrl() {
            return mainPicUrl;
        }

        public void setMainPicUrl(String mainPicUrl) {
            this.mainPicUrl = mainPicUrl;
        }

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
