/*
 * The outer class is empty. Each day of the forecast is a nested DataEntity, a plain bean whose
 * accessors store and return values unchanged.
 */
package com.qianfanyun.base.entity.weather;

/** The daily forecast of a city. */
public class Weather15DayEntity {

    /** One day: its date and weekday, the day's and night's weather and the high/low temperature. */
    public static class DataEntity {
        /**
         * The date and weekday are kept as strings and never parsed, so their format is whatever
         * was set.
         */
        private String date;
        private String week;
        private String weather_day;
        private String weather_night;
        /**
         * temp_high and temp_low are ints, so fractional degrees cannot be held. Both default to
         * 0, which makes a missing value look like 0 degrees. Nothing checks that temp_high is at
         * least temp_low.
         */
        private int temp_high;
        private int temp_low;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeather_day() {
            return weather_day;
        }

        public void setWeather_day(String weather_day) {
            this.weather_day = weather_day;
        }

        public String getWeather_night() {
            return weather_night;
        }

        public void setWeather_night(String weather_night) {
            this.weather_night = weather_night;
        }

        public int getTemp_high() {
            return temp_high;
        }

        public void setTemp_high(int temp_high) {
            this.temp_high = temp_high;
        }

        public int getTemp_low() {
            return temp_low;
        }

        public void setTemp_low(int temp_low) {
            this.temp_low = temp_low;
        }
    }
}
