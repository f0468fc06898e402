package com.raldebex.rsapptivelearn.bean;

/**
 * One city of the registration city list, with the code of its state.
 */
public class CityDetails {
    private final String stateCode;
    private final String cityName;

    public CityDetails(String stateCode, String cityName) {
        this.stateCode = stateCode;
        this.cityName = cityName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getCityName() {
        return cityName;
    }
}
