/*
 * Builds one JSON-object Volley request from the constructor's arguments and queues it on a single
 * process-wide RequestQueue. When the answer arrives, it is passed to the activity through the
 * OnServiceResponseListener cast, together with the caller's request code and the optional
 * progress dialog, so that the activity can route it and dismiss the dialog. The activity is held
 * only weakly, so an answer that arrives after the activity has been collected is dropped. The
 * constructor does all the work; an instance has no further methods to call.
 */
package com.raldebex.rsapptivelearn.services;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.raldebex.rsapptivelearn.interfaces.OnServiceResponseListener;
import com.raldebex.rsapptivelearn.manager.AppMackManager;
import com.raldebex.rsapptivelearn.model.ResponseString;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one Volley request as soon as it is constructed and hands the raw answer to the activity,
 * which must implement OnServiceResponseListener. Like VolleyScheduleService, only JSON-object
 * request and response pairs are sent.
 */
public class VolleyService {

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

    /**
     * Weak so that a pending request does not keep a closed activity alive; each callback reads it
     * again and gives up when it is null.
     */
    private final WeakReference<Activity> mWeakReference;
    private final String SUB_URL;
    /**
     * Request code passed back unchanged with the answer or the error, so one activity can tell
     * apart several requests it has in flight.
     */
    private final int what;
    private final JSONObject mJSONObject;
    private final int mMaxRetries;
    private ProgressDialog mProgressDialog;
    /**
     * Shared by every instance and built from the application context, so the queue does not keep
     * the first activity that created it.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Synchronized so that two first calls from different threads cannot each create a queue.
     */
    private static synchronized RequestQueue getRequestQueue(Activity activity) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * @param mProgressMessage message of the progress dialog shown while the request runs
     * @param mJSONArray       unused; every caller passes null
     * @param mShowProgress    true shows a progress dialog, which is passed back with the answer
     * @param mMaxRetries      number of retries after a timeout
     */
    public VolleyService(final Activity mActivity, final String SUB_URL, final int what, final HITMODE mMode,
                         final String mProgressMessage, final JSONObject mJSONObject, final JSONArray mJSONArray,
                         final boolean mShowProgress, final REQUEST mREQUEST, final RESPONSE mRESPONSE, final int mMaxRetries) {
        this.mWeakReference = new WeakReference<>(mActivity);
        this.SUB_URL = SUB_URL;
        this.what = what;
        this.mJSONObject = mJSONObject;
        this.mMaxRetries = mMaxRetries;

        // Made not cancelable and handed back with the answer or error, so dismissing it is left
        // to the listener.
        if (mShowProgress) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setMessage(mProgressMessage);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        if (mRESPONSE == RESPONSE.JSONOBJECT && mREQUEST == REQUEST.JSONOBJECT) {
            this.JSON_OBJECT_REQUEST_JSON_OBJECT_RESPONSE(mMode);
        }
    }

    private void JSON_OBJECT_REQUEST_JSON_OBJECT_RESPONSE(HITMODE hitmode) {
        // Only POST selects Request.Method.POST; GET and PUT both send Request.Method.GET.
        int method = hitmode == HITMODE.POST ? Request.Method.POST : Request.Method.GET;
        // Only spaces are encoded, e.g. "list of books" becomes "list%20of%20books"; other
        // characters pass unchanged.
        String url = SUB_URL.replaceAll(" ", "%20");
        RequestQueue requestQueue = getRequestQueue(mWeakReference.get());
        // The cache belongs to the shared queue, so this empties it for every request, not only
        // this one.
        requestQueue.getCache().clear();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, url, mJSONObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Activity activity = mWeakReference.get();
                        if (activity == null) {
                            return;
                        }
                        // If the listener throws while handling the answer, the single-argument
                        // onServiceError overload is called, with the dialog but without the
                        // request code.
                        try {
                            ((OnServiceResponseListener) activity).onServiceResponse(response.toString(), what, mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((OnServiceResponseListener) activity).onServiceError(mProgressDialog);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Activity activity = mWeakReference.get();
                if (activity != null) {
                    ((OnServiceResponseListener) activity).onServiceError(error, what, mProgressDialog);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The same two headers go with every request: the value from AppMackManager under
                // the APP_MACK key, and the JSON content type.
                HashMap<String, String> headers = new HashMap<>();
                headers.put(ResponseString.APP_MACK, AppMackManager.AppMack());
                headers.put(ResponseString.APP_CONTENT_TYPE, ResponseString.APP_APPLICATION_JSON);
                return headers;
            }
        };
        // The default timeout and backoff are kept and only the retry count varies; for example,
        // mMaxRetries 1 allows up to two attempts before the error listener runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                mMaxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
}
