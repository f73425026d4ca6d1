package com.pelmevex.app20757.entity.login;

/** A country picked for a phone number: its name and mobile prefix (e.g. "+852"). */
public class CountryDetailEntity {

    private final String country;
    private final String mobile_prefix;

    public CountryDetailEntity(String country, String mobile_prefix) {
        this.country = country;
        this.mobile_prefix = mobile_prefix;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }
}
