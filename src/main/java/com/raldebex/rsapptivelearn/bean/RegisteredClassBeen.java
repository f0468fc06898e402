/*
 * Carries a registered user's profile: identity, class, school, location, device and app details,
 * all as public strings. Two constructors fill different subsets of fields. There are getters for
 * every field but no setters, so later changes go through direct field assignment.
 */
package com.raldebex.rsapptivelearn.bean;

public class RegisteredClassBeen {

    /**
     * Both constructors set every field in this first group.
     */
    public String userId, userName, user_class, school_code, schoolName, state, city, deviceId;

    /**
     * Only the eighteen-argument constructor sets this group; after the short constructor these
     * fields stay null.
     */
    public String app_type, app_version, school_address, emailId, app_fcm_token, app_package_name,
            deviceName, AppUniqueId, mobile, device_type;

    /**
     * Fills only the eight identity, school, location and device-id fields, taking state before
     * city; the app, address, contact and token fields are left null.
     */
    public RegisteredClassBeen(String userId, String userName, String user_class, String school_code, String schoolName, String state, String city, String deviceId) {
        this.userId = userId;
        this.userName = userName;
        this.user_class = user_class;
        this.school_code = school_code;
        this.schoolName = schoolName;
        this.state = state;
        this.city = city;
        this.deviceId = deviceId;
    }

    /**
     * Sets all eighteen fields, in an order that differs from the short constructor. The school
     * code follows the address, city comes before state, and device type sits between the device
     * id and the token. All are Strings, so a misplaced argument still compiles.
     */
    public RegisteredClassBeen(String userId, String app_type, String app_version,
                               String userName, String user_class, String schoolName,
                               String school_address, String school_code, String city,
                               String state, String emailId, String deviceId, String device_type,
                               String app_fcm_token, String app_package_name, String deviceName,
                               String AppUniqueId, String mobile) {
        this.userId = userId;
        this.app_type = app_type;
        this.app_version = app_version;
        this.userName = userName;
        this.user_class = user_class;
        this.schoolName = schoolName;
        this.school_address = school_address;
        this.school_code = school_code;
        this.city = city;
        this.state = state;
        this.emailId = emailId;
        this.deviceId = deviceId;
        this.app_fcm_token = app_fcm_token;
        this.app_package_name = app_package_name;
        this.deviceName = deviceName;
        this.AppUniqueId = AppUniqueId;
        this.mobile = mobile;
        this.device_type = device_type;
    }

    public String getUserId() {
        return userId;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getUserName() {
        return userName;
    }

    public String getUser_class() {
        return user_class;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchool_address() {
        return school_address;
    }

    public String getSchool_code() {
        return school_code;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getApp_fcm_token() {
        return app_fcm_token;
    }

    public String getApp_package_name() {
        return app_package_name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAppUniqueId() {
        return AppUniqueId;
    }

    public String getMobile() {
        return mobile;
    }
}
