package com.raldebex.rsapptivelearn.interfaces;

import android.app.ProgressDialog;

import com.android.volley.VolleyError;

/**
 * Receives a request's raw answer or error, with the request code and the progress dialog shown
 * for it (null when none was shown).
 */
public interface OnServiceResponseListener {

    void onServiceResponse(String response, int requestCode, ProgressDialog progressDialog);

    void onServiceError(VolleyError error, int requestCode, ProgressDialog progressDialog);

    void onServiceError(ProgressDialog progressDialog);
}
