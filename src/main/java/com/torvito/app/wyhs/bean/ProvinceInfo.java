/*
 * A three-level area tree: a province holds its cities and each city holds its districts, every
 * level with an int id and a name. The nested classes are static, so they need no enclosing
 * ProvinceInfo. The getters return the lists held in the fields, not copies.
 */
package com.torvito.app.wyhs.bean;

import java.util.List;

/**
 * A province with its cities, each city with its districts.
 */
public class ProvinceInfo {
    private int ID;
    private String Name;
    /**
     * Stays null unless set, so a caller walking the tree should check it before iterating.
     */
    private List<CityInfo> Citys;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public List<CityInfo> getCitys() {
        return Citys;
    }

    public static class CityInfo {
        private int ID;
        private String Name;
        /**
         * Same rule one level down: null unless set.
         */
        private List<DistrictInfo> Districts;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public List<DistrictInfo> getDistricts() {
            return Districts;
        }
    }

    public static class DistrictInfo {
        private int ID;
        private String Name;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
