/*
 * Sends one Volley JSON request as soon as it is constructed and handles the reply. The
 * constructor stores the URL, method, body and request code, and sends the request only when both
 * the request and response kinds are JSONOBJECT; any other combination sends nothing. A successful
 * reply is parsed for its error flag. For the install-book-status request code, the returned app
 * id has its book download data set to ResponseCode.ZERO in the local database.
 */
package com.raldebex.rsapptivelearn.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.manager.AppMackManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyScheduleService {

    public enum HITMODE {
        POST,
        GET,
        PUT
    }

    public enum REQUEST {
        JSONOBJECT,
        JSONARRAY,
        STRING
    }

    public enum RESPONSE {
        JSONOBJECT,
        JSONARRAY,
        STRING
    }

    private final Context mContext;
    private final WeakReference<Context> mWeakreReference;
    /**
     * Request code passed to onResponseSuccess to choose how the reply is handled.
     */
    private final int what;
    private final HITMODE mMode;
    private final REQUEST mREQUEST;
    private final RESPONSE mRESPONSE;
    private final String SUB_URL;
    /**
     * Volley method constant chosen from mMode.
     */
    private int mHITREQUEST;
    private final JSONObject mJSONObject;
    private final DataBaseHelper dbHelper;

    public VolleyScheduleService(final Context mContext, final String SUB_URL, final int what, final HITMODE mMode, final JSONObject mJSONObject,
                                 final REQUEST mREQUEST, final RESPONSE mRESPONSE) {
        this.mContext = mContext;
        this.mWeakreReference = new WeakReference<>(mContext);
        this.what = what;
        this.mMode = mMode;
        this.mREQUEST = mREQUEST;
        this.mRESPONSE = mRESPONSE;
        this.SUB_URL = SUB_URL;
        this.mJSONObject = mJSONObject;
        dbHelper = new DataBaseHelper(mContext);

        if (mRESPONSE == RESPONSE.JSONOBJECT && mREQUEST == REQUEST.JSONOBJECT) {
            this.JSON_OBJECT_REQUEST_JSON_OBJECT_RESPONSE(mMode);
        }
    }

    private void JSON_OBJECT_REQUEST_JSON_OBJECT_RESPONSE(HITMODE hitmode) {

        // Only POST is sent as a POST; GET and PUT are both sent as GET.
        if (hitmode == HITMODE.POST) {
            mHITREQUEST = Request.Method.POST;
        } else {
            mHITREQUEST = Request.Method.GET;
        }

        // Spaces in the URL are percent-encoded; all other characters are passed through as given.
        String url = SUB_URL.replaceAll(" ", "%20");
        // Creates a new queue for each request and empties its cache so the reply comes from the
        // network; either callback stops the queue once the request completes.
        final RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.getCache().remove(url);
        requestQueue.getCache().clear();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(mHITREQUEST,
                url,
                mJSONObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();
                String response_str = response.toString();
                try {
                    if (!response_str.equals("")) {
                        // The handler runs only while the weak reference still returns the
                        // context.
                        if (mWeakreReference.get() != null) {
                            onResponseSuccess(response_str, what);
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e);
                    if (mWeakreReference.get() != null) {
                        onResponseError(e);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                System.out.println(error.toString());
                if (mWeakreReference.get() != null) {
                    onResponseError(error, what);
                }
            }
        }) {
            // Every request carries the app header from AppMackManager and a JSON content type
            // header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put(ResponseString.APP_MACK, AppMackManager.AppMack());
                headers.put(ResponseString.APP_CONTENT_TYPE, ResponseString.APP_APPLICATION_JSON);
                return headers;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    private void onResponseSuccess(String response_str, int what) {

        try {
            JSONObject resp = new JSONObject(response_str);
            boolean error = resp.getBoolean(ResponseString.ERROR);

            // Acts only when the error flag equals the success code; a missing key or field throws
            // JSONException, which is printed and otherwise ignored.
            if (error == ResponseCode.API_RESPONSE_SUCCESSES) {
                if (what == ResponseCode.INSTALL_BOOK_STATUS) {

                    JSONObject response = resp.getJSONObject(ResponseString.DATA);
                    String APP_ID = response.getString(ResponseString.REG_APP_ID);

                    // The update runs only for an app id already recorded in the database.
                    if(dbHelper.existBookDownloadId(APP_ID)) {
                        dbHelper.updateBookDownloadData(APP_ID, ResponseCode.ZERO);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onResponseError(VolleyError error, int what) {

    }

    private void onResponseError(Exception e) {

    }
}
