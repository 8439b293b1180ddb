package com.dradetix.android.ui.widget.citypicker;

import java.util.List;

/**
 * One province of the picker's data (assets/province.json): its cities, each with its districts.
 */
public class ProvinceEntity {
    private String name;
    private List<CityEntity> city;

    public String getName() {
        return name;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public static class CityEntity {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
