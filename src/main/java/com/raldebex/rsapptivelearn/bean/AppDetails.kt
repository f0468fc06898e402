/*
 * Holds an app's name, application ID and launcher activity as mutable strings.
 */
package com.raldebex.rsapptivelearn.bean

data class AppDetails(var appName:String,var applicationId:String, var launcherActivity:String) {
}
