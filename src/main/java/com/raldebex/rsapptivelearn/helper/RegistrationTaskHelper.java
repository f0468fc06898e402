/*
 * Sends a user registration request from a background task, then handles the reply on the main
 * thread. doInBackground encodes the supplied name/value pairs into the query string of a URL
 * taken from a string resource, posts it, and returns the response body, null or the EXCEPTION
 * text. onPostExecute ends the loading button, parses the JSON reply and may set a registration
 * flag in preferences. It always tries to open BookSelectionActivity and finish the current
 * activity, whether registration succeeded or not.
 */
package com.raldebex.rsapptivelearn.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationTaskHelper extends AsyncTask<String, String, String> {

    private final PreferenceHelper pHelper;
    private final Activity mActivity;
    private final CustomLoadingButton btnRegister;
    /**
     * The empty list is replaced by the constructor argument before the task runs.
     */
    private List<NameValuePair> param = new LinkedList<>();
    private final Context mContext;
    /**
     * Returned by doInBackground on every caught failure; it is not JSON, so parsing fails and the
     * JSONException is swallowed.
     */
    private final String EXCEPTION = "Registration Exception";

    public RegistrationTaskHelper(Activity mActivity, Context mContext,
                                  List<NameValuePair> param, CustomLoadingButton btnRegister) {
        this.mContext = mContext;
        this.param = param;
        this.pHelper = new PreferenceHelper(mContext);
        this.btnRegister = btnRegister;
        this.mActivity = mActivity;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        String url;
        // Parameters go in the query string, not the body: a pair name=a b becomes "?name=a+b"
        // after form encoding.
        String mUrl = mContext.getResources().getString(R.string.userRegistration) + "?";
        url = mUrl + URLEncodedUtils.format(param, "utf-8");
        System.out.println("Redeem url is:- " + url);

        try {
            BasicHttpParams httpParams = new BasicHttpParams();
            // 10000 ms limits for connecting and for waiting on data; a timeout surfaces as an
            // IOException and yields EXCEPTION.
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 10000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpPost httppost = new HttpPost(url);

            httppost.setHeader("content-type", "text/xml;charset=utf-8");

            HttpResponse response;
            HttpEntity entityValues;
            String bufferedStrChunk = null;

            try {
                response = httpClient.execute(httppost);
                Log.d("Http Response:", response.toString());
                entityValues = response.getEntity();

                // A response without an entity leaves the chunk null, and null is returned.
                if (entityValues != null) {
                    bufferedStrChunk = EntityUtils.toString(entityValues);
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                return EXCEPTION;
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Registration ", "exception", e);
                return EXCEPTION;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Registration ", "exception2", e);
                return EXCEPTION;
            }

            // This is null when the response has no entity. Any failure returns the EXCEPTION
            // text instead.
            return bufferedStrChunk;
        } catch (Exception e) {
            e.printStackTrace();
            return EXCEPTION;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Marks the button successful for every result, including failures.
        btnRegister.loadingSuccessful();
        mResponseRegister(result);
        super.onPostExecute(result);
    }

    private void mResponseRegister(String result) {
        JSONObject mreader;
        try {
            String response = result;
            System.out.println("Registration resonse is:- " + response);
            try {
                JSONObject jObj = new JSONObject(response);
                mreader = jObj.getJSONObject("response");

                // The status becomes 1 only when result is 1, message is exactly "successfully"
                // and REGISTRATION_WITH was already stored as 1; its default of 0 leaves the
                // status untouched.
                if (mreader.getInt("result") == 1 && mreader.getString("message").equals("successfully")) {
                    if (pHelper.getInt(ResponseString.REGISTRATION_WITH, 0) == 1) {
                        pHelper.setInt(ResponseString.REGISTRATION_STATUS, 1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached after parsing whether or not the reply was valid JSON; finish removes the
            // registration screen from the back stack, and the transition call after startActivity
            // sets the animation.
            Intent intent = new Intent(mActivity, BookSelectionActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            mActivity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
