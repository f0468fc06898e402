/*
 * Immutable holder of one school's five strings, set once by the constructor and read back through
 * getters.
 */
package com.raldebex.rsapptivelearn.bean;

/**
 * One school of the registration school list.
 */
public class SchoolDetails {
    private final String schoolCode;
    private final String schoolName;
    private final String cityName;
    private final String stateCode;
    private final String address;

    /**
     * Arguments come in the order code, name, city, state code, address. All are Strings, so
     * swapped arguments still compile.
     */
    public SchoolDetails(String schoolCode, String schoolName, String cityName, String stateCode, String address) {
        this.schoolCode = schoolCode;
        this.schoolName = schoolName;
        this.cityName = cityName;
        this.stateCode = stateCode;
        this.address = address;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getAddress() {
        return address;
    }
}
