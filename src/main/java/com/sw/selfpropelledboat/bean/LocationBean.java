/*
 * Two-level area tree for a picker: a province holds cities, and a city holds a plain list of area
 * names, with no object for the third level. Provinces and cities each carry a selection flag.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 省市区数据，由 assets 里的 city.json 解析而来（name、city、area）。
 * isSelect 只是列表的选中状态，不来自文件。
 */
public class LocationBean {

    private String name;
    /**
     * May be null if a province entry has no city key, so check it before building the city
     * column.
     */
    private List<CityBean> city;
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public static class CityBean {

        private String name;
        /**
         * Areas are bare strings, so a chosen area has no flag of its own. Only provinces and
         * cities record selection here, and the chosen area has to be held elsewhere.
         */
        private List<String> area;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
