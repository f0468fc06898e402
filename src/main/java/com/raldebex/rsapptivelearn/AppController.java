package com.raldebex.rsapptivelearn;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.raldebex.rsapptivelearn.bean.AffirmationData;
import com.raldebex.rsapptivelearn.bean.OtherAppsISBN;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.receivers.NetworkStateReceiver;

/**
 * The app's Application class. At every start it fetches the affirmations SplashScreen shows and
 * the ISBNs of the publisher's other apps, and stores them off the main thread.
 */
public class AppController extends Application {

    // The code names neither list's address; these are the ones the server stand-in answers.
    private static final String AFFIRMATION_URL = "https://admin.learnportal.example/api/apptive_learn/affirmations";
    private static final String OTHER_APPS_ISBN_URL = "https://admin.learnportal.example/api/apptive_learn/other_apps_isbn";

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Connectivity changes reach only receivers registered at run time (API 24+), so the
        // receiver that reports to the current screen and sends pending data lives with the app.
        registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // insertUpdateAffirmation downloads each new image, so the storing runs in the background.
        requestQueue.add(new StringRequest(Request.Method.GET, AFFIRMATION_URL, response -> {
            AffirmationData affirmationData = new Gson().fromJson(response, AffirmationData.class);
            if (affirmationData.getError() == ResponseCode.API_RESPONSE_SUCCESSES) {
                AsyncTask.execute(() -> new DataBaseHelper(this).insertUpdateAffirmation(affirmationData.getData()));
            }
        }, error -> {
        }));
        requestQueue.add(new StringRequest(Request.Method.GET, OTHER_APPS_ISBN_URL, response -> {
            OtherAppsISBN otherAppsISBN = new Gson().fromJson(response, OtherAppsISBN.class);
            if (otherAppsISBN.getError() == ResponseCode.API_RESPONSE_SUCCESSES) {
                AsyncTask.execute(() -> new DataBaseHelper(this).insertUpdateOtherAppsISBNData(otherAppsISBN.getData()));
            }
        }, error -> {
        }));
    }

    /**
     * Logs a screen view for the named screen to Firebase Analytics.
     */
    public static void sendAnalyticsData(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        FirebaseAnalytics.getInstance(mInstance).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
