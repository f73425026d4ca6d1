/*
 * A search result: DataBean wraps a list of ListBean cities, and each class is a plain bean with
 * no logic.
 */
package com.qianfanyun.base.entity.weather;

import java.util.List;

/** The cities that a weather city search finds. */
public class WeatherCityEntity {

    public static class DataBean {
        /**
         * Null until setList is called, which is distinct from an empty list of matches.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One city found: its id, name and administrative area code. */
        public static class ListBean {
            /**
             * city_id and area_code are Strings, so any leading zeros are kept exactly as set,
             * which an int field would lose.
             */
            private String city_id;
            private String city_name;
            private String area_code;

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }
        }
    }
}
