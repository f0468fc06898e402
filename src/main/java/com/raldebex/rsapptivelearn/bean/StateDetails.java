/*
 * Immutable pair of a state's code and display name, fixed by the constructor. The code is the
 * value CityDetails and SchoolDetails also carry.
 */
package com.raldebex.rsapptivelearn.bean;

/**
 * One state of the registration state list.
 */
public class StateDetails {
    private final String stateCode;
    private final String stateName;

    public StateDetails(String stateCode, String stateName) {
        this.stateCode = stateCode;
        this.stateName = stateName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }
}
