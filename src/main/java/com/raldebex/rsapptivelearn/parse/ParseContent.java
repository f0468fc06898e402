/*
 * Turns server responses and chapter JSON files in storage into database rows, preference values
 * and dashboard tiles, and tells the current screen how each step ended. Volley results enter
 * through onResponseSuccess or onResponseError. Successful payloads are stored per result code in
 * a background AsyncTask, and both paths report back on the main thread through the
 * DataParseListener held by AppWeakReferenceManager.mWeakReference. mDataComputation and
 * mWheelDataComputation first clear earlier data, then parse the chapter or wheel file in the
 * background behind a full-screen dialog and open the next screen. Several nested parsers use a
 * staging table: rows are inserted one by one, read back as a list, saved as a single Gson string,
 * and the staging table is then cleared.
 */
package com.raldebex.rsapptivelearn.parse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.OptionSelectBean;
import com.raldebex.rsapptivelearn.bean.QuestionBean;
import com.raldebex.rsapptivelearn.bean.SpeakBean;
import com.raldebex.rsapptivelearn.bean.SpellOFunQuestionBean;
import com.raldebex.rsapptivelearn.customView.CustomToast;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.interfaces.DataParseListener;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.model.AppLogger;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.audioPlayer.AudioPlayer;
import com.raldebex.rsapptivelearn.ui.wheelView.WheelViewActivity;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is bound to one Activity for resources, dialogs, file loading and starting screens.
 * Its public static fields are shared by every instance and by other classes. Listener callbacks
 * never go to mActivity; they go to whatever activity AppWeakReferenceManager.mWeakReference holds
 * at callback time, and that activity must implement DataParseListener or the casts below throw
 * ClassCastException.
 */
public class ParseContent {
    private final static String TAG_EXCEPTION = "ParseContent";
    /**
     * Used to build the helpers, to read resources for tile labels, to load JSON files, as the
     * owner of the progress dialogs, and as the screen that is started from and then finished
     * after chapter or wheel parsing.
     */
    private final Activity mActivity;
    private final PreferenceHelper pHelper;
    private final DataBaseHelper dbHelper;
    private final AppWeakReferenceManager mAppWeakReferenceManager;
    static public List<QuestionBean> EXERCISE_LIST = new ArrayList<>();
    /**
     * Set the first time an exercise-like tile is added in mDashboardData. Nothing in this class
     * resets it, so the exercise tile is added at most once per ParseContent instance, however
     * many exercise, comprehension, grammar or vocabulary items the chapter has.
     */
    private boolean EX_FLAG;
    static public Map<Integer, OptionSelectBean> optionSelectBeanMap = new HashMap<>();
    static public Map<Integer, OptionSelectBean> optionCorrectBeanMap = new HashMap<>();
    /**
     * Rebuilt for each spell-o-fun dashboard item in DataComputationType1 and filled with
     * SpellOFunQuestionBean objects. It is then serialised to the PH_SPELL_O_FUN_KEY preference,
     * so the static list and the stored string hold the same questions.
     */
    static List<Object> QUESTION_BEEN_LIST;
    /**
     * Prefixes for answer choices, taken by position: choice 0 gets "a.", choice 1 gets "b.",
     * choice 25 gets "z.". With 26 entries, a question can have at most 26 choices before the
     * index runs past the end of the array.
     */
    static public String[] CHARACTER_ARRAY = {"a.", "b.", "c.", "d.", "e.", "f.", "g.", "h.", "i.", "j.", "k.", "l.",
            "m.", "n.", "o.", "p.", "q.", "r.", "s.", "t.", "u.", "v.", "w.", "x.", "y.", "z."};

    /**
     * Each helper is created from the given activity. The weak-reference manager is built here
     * too, but the callbacks below read its static mWeakReference rather than this instance.
     */
    public ParseContent(Activity mActivity) {
        this.mActivity = mActivity;
        pHelper = new PreferenceHelper(this.mActivity);
        dbHelper = new DataBaseHelper(this.mActivity);
        mAppWeakReferenceManager = new AppWeakReferenceManager(mActivity);
    }

    /**
     * Parses only the outer envelope on the calling thread. The per-code storing runs later in
     * ResponseSuccessExecute, and the error callback runs in ResponseErrorExecute. A body that is
     * not valid JSON, or has no ERROR key, goes straight to the catch, which dismisses the dialog
     * and reports onParseError with the same code.
     */
    public void onResponseSuccess(String mResultJson, int mResultCode, ProgressDialog pdDialog) {
        try {
            JSONObject mJsonObject = new JSONObject(mResultJson);

            // A missing ERROR key throws, and the catch below then dismisses the dialog and
            // reports onParseError.
            if (mJsonObject.getBoolean(ResponseString.ERROR) == ResponseCode.API_RESPONSE_SUCCESSES) {
                // The success flag matched, so the payload is handed to a background task that
                // stores it by result code and then calls onParseSuccess.
                new ResponseSuccessExecute(mJsonObject, mResultCode).execute();
            } else {
                // Shows the server's own error text. getString throws if ERROR_MESSAGE is absent;
                // in that case neither this toast nor ResponseErrorExecute runs, and the catch
                // reports the error instead.
                new CustomToast().Show_Toast(AppWeakReferenceManager.mWeakReference.get(),
                        mJsonObject.getString(ResponseString.ERROR_MESSAGE));
                // The task does no background work. It exists so that onParseError reaches the
                // listener from onPostExecute on the main thread, after the toast has been queued.
                new ResponseErrorExecute(mJsonObject, mResultCode).execute();
            }
            // Runs right after the task is queued, so the dialog closes before the background
            // storing has finished. Screens learn that storing is done only through onParseSuccess
            // or onParseError.
            mOpenProgress(pdDialog);
        } catch (JSONException e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
            mOpenProgress(pdDialog);
            // The weak reference may already be cleared if the screen is gone. In that case the
            // error is only logged and no callback is made.
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(mResultCode);
            }
        }
    }

    /**
     * Maps the Volley failure type to a toast and then reports onParseError. API_LIST requests
     * fail silently: no toast and no callback, only the dialog dismissal at the end.
     */
    public void onResponseError(VolleyError error, int mResultCode, ProgressDialog pdDialog) {
        // Both conditions must hold before any toast or callback. A collected screen also gets
        // nothing, which avoids calling getString on a null reference.
        if (mResultCode != ResponseCode.API_LIST && AppWeakReferenceManager.mWeakReference.get() != null) {
            // The order of the instanceof tests matters. In Volley, NoConnectionError is a
            // subclass of NetworkError, so it has to be tested before NetworkError to get its own
            // message instead of the generic internet one.
            if (error instanceof TimeoutError) {
                new CustomToast().Show_Toast(AppWeakReferenceManager.mWeakReference.get(), AppWeakReferenceManager.mWeakReference.get().getString(R.string.error_timeOut));
            } else if (error instanceof NoConnectionError) {
                new CustomToast().Show_Toast(AppWeakReferenceManager.mWeakReference.get(), AppWeakReferenceManager.mWeakReference.get().getString(R.string.error_NoConnectionError));
            } else if (error instanceof AuthFailureError) {
                new CustomToast().Show_Toast(AppWeakReferenceManager.mWeakReference.get(), AppWeakReferenceManager.mWeakReference.get().getString(R.string.error_AuthFailureError));
            } else if (error instanceof ServerError) {
                new CustomToast().Show_Toast(AppWeakReferenceManager.mWeakReference.get(), AppWeakReferenceManager.mWeakReference.get().getString(R.string.error_ServerError));
            } else if (error instanceof NetworkError) {
                // Catches any NetworkError not matched above. VolleyError types that match none of
                // these checks show no toast but still reach onParseError below.
                new CustomToast().Show_Toast(AppWeakReferenceManager.mWeakReference.get(), AppWeakReferenceManager.mWeakReference.get().getString(R.string.error_internet));
            }
            ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(mResultCode);
        }
        // Dismisses the dialog on every path, including the silent API_LIST case.
        mOpenProgress(pdDialog);
    }

    /**
     * Closes the given dialog if there is one. Callers pass null when no dialog was shown.
     */
    public void mOpenProgress(ProgressDialog pdDialog) {
        if (pdDialog != null) {
            pdDialog.dismiss();
        }
    }

    /**
     * The delete runs synchronously on the calling thread before the task is queued, so rows from
     * the previously opened book are gone before new rows are inserted. Without it, tiles and
     * lists from two books would be mixed.
     */
    public void mDataComputation() {
        dbHelper.deletePreviousBookData();
        new DataComputationExecute().execute();
    }

    /**
     * Same order as mDataComputation: wheel tables are cleared first, then the wheel file is
     * parsed in the background.
     */
    public void mWheelDataComputation() {
        dbHelper.deleteWheelDData();
        new WheelDataComputationExecute().execute();
    }

    /**
     * Stores one successful response by result code in doInBackground and reports onParseSuccess
     * in onPostExecute. Each storing branch catches its own exceptions, so a malformed payload is
     * only logged and success is still reported.
     */
    private class ResponseSuccessExecute extends AsyncTask<String, Void, String> {
        private final JSONObject mResultJson;
        private final int mResultCode;

        public ResponseSuccessExecute(JSONObject mResultJson, int mResultCode) {
            this.mResultJson = mResultJson;
            this.mResultCode = mResultCode;
        }

        @Override
        protected String doInBackground(String... strings) {
            // API_LIST: each entry under the nested data object becomes an API row, along with the
            // shared base_url.
            if (mResultCode == ResponseCode.API_LIST) {
                try {
                    // API_DETAILS is read with optString and then parsed again. This works whether
                    // the server sends it as a JSON string or as an object, because optString
                    // returns an object's JSON text. If it is missing, parsing the result throws
                    // and the whole branch is logged and skipped.
                    JSONObject mResultDetails = new JSONObject(mResultJson.getJSONObject(ResponseString.DATA).optString(ResponseString.API_DETAILS));
                    String baseURL = mResultDetails.optString("base_url");
                    JSONObject mObject = mResultDetails.getJSONObject(ResponseString.DATA);
                    // Key order follows the JSON object, not the server's listing. Each value must
                    // be an object holding api_code, or getJSONObject or getInt throws, which ends
                    // the loop. Rows written before that point are kept.
                    Iterator iter = mObject.keys();
                    // Iterate through the keys
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        mObject.optString(key);
                        JSONObject mDetails = mObject.getJSONObject(key);
                        String api_name = mDetails.optString("api_name");
                        int api_code = mDetails.getInt("api_code");
                        String api_url = mDetails.optString("api_url");
                        // Upsert keyed on api_name: a name not yet stored is inserted, and an
                        // existing one has its base URL, code and URL overwritten. Repeated names
                        // in one payload therefore leave only the last entry's values.
                        if (dbHelper.notApiAvailable(api_name)) {
                            dbHelper.insertApiListData(baseURL, api_name, api_code, api_url);
                        } else {
                            dbHelper.updateApiListData(baseURL, api_name, api_code, api_url);
                        }
                    }

                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.STATE_LIST) {
                try {
                    // The state table is emptied before the array is parsed. A payload that fails
                    // to parse leaves the table empty, and one that fails part way leaves only the
                    // states read before the failure.
                    dbHelper.deleteAllState();
                    JSONArray array = new JSONArray(mResultJson.optString(ResponseString.DATA));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject sObject = array.getJSONObject(i);
                        String code = sObject.optString("code");
                        String state_name = sObject.optString("state_name");
                        // A row is inserted only when mStateExist returns true for the code.
                        if (dbHelper.mStateExist(code)) {
                            dbHelper.insertStateListData(code, state_name);
                        }
                    }
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.CITY_LIST) {
                try {
                    // Same replace pattern for cities: clear the table, then insert from the
                    // array.
                    dbHelper.deleteAllCity();
                    JSONArray array = new JSONArray(mResultJson.optString(ResponseString.DATA));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject sObject = array.getJSONObject(i);
                        String state_code = sObject.optString("state_code");
                        String city_name = sObject.optString("city_name");
                        // The insert depends on mCityExist called with the city name alone;
                        // state_code is not part of this check.
                        if (dbHelper.mCityExist(city_name)) {
                            dbHelper.insertCityListData(state_code, city_name);
                        }
                    }
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.MCM_LIST) {
                try {
                    // Same replace pattern for the school list. Rows carry number, name, city,
                    // state code and address, and the insert depends on mSchoolExist for mcm_no.
                    dbHelper.deleteAllSchool();
                    JSONArray array = new JSONArray(mResultJson.optString(ResponseString.DATA));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject sObject = array.getJSONObject(i);
                        String mcm_no = sObject.optString("mcm_no");
                        String name = sObject.optString("name");
                        String city = sObject.optString("city");
                        String state_code = sObject.optString("state_code");
                        String address = sObject.optString("address");
                        if (dbHelper.mSchoolExist(mcm_no)) {
                            dbHelper.insertSchoolListData(mcm_no, name, city, state_code, address);
                        }
                    }
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.CLASS_LIST) {
                try {
                    // The class table is replaced, and every sclass entry is inserted with no
                    // existence check. A class listed twice in the payload gives two rows.
                    dbHelper.deleteAllClass();
                    JSONArray array = new JSONArray(mResultJson.optString(ResponseString.DATA));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject sObject = array.getJSONObject(i);
                        String sclass = sObject.optString("sclass");
                            dbHelper.insertClassListData(sclass);

                    }
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.REGISTRATION) {
                try {
                    // Only the registration id from the data object is kept, in preferences under
                    // the same key name as in the response.
                    JSONObject dObject = new JSONObject(mResultJson.optString(ResponseString.DATA));
                    String registration_id = dObject.optString(ResponseString.REGISTRATION_ID);
                    pHelper.setString(ResponseString.REGISTRATION_ID, registration_id);
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }


            } else if (mResultCode == ResponseCode.BOOKS_LIST) {
                try {
                    // Activity flag and message are written before DATA is parsed, so they are
                    // saved even when the data array is missing or invalid. This branch catches
                    // any Exception, not only JSON errors.
                    pHelper.setString(ResponseString.IS_ACTIVE, mResultJson.optString(ResponseString.IS_ACTIVE));
                    pHelper.setString(ResponseString.IS_ACTIVE_MESSAGE, mResultJson.optString("message"));
                    JSONArray array = new JSONArray(mResultJson.optString(ResponseString.DATA));
                    // An empty array skips the database call, so the previously stored book
                    // selection is left as it was rather than cleared.
                    if (array.length() > 0) {
                        dbHelper.insertUpdateBookSelectionData(array);
                    }
                } catch (Exception e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.INSTALL_BOOK_STATUS) {
                // nothing is stored for the install status
            } else if (mResultCode == ResponseCode.REGISTRATION_LIST) {
                try {
                    // As with books, an empty array leaves the stored registered-class data
                    // untouched. The helper receives the whole array and does the insert or update
                    // itself.
                    JSONArray array = new JSONArray(mResultJson.optString(ResponseString.DATA));
                    if (array.length() > 0) {
                        dbHelper.insertUpdateRegisteredClassesData(array);
                    }
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.HELP_CONTENTS) {
                try {
                    // The whole DATA value is kept as one preference string under "url_info";
                    // getString throws if DATA is missing, and the preference is then left
                    // unchanged.
                    pHelper.setString("url_info", mResultJson.getString(ResponseString.DATA));
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            } else if (mResultCode == ResponseCode.SELECT_CLASS_BY_GRADE) {
                try {
                    // Same storing as CLASS_LIST: the class table is cleared and refilled with
                    // every sclass, so the two codes overwrite each other's class rows.
                    dbHelper.deleteAllClass();
                    JSONArray array = new JSONArray(mResultJson.optString(ResponseString.DATA));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject sObject = array.getJSONObject(i);
                        String sclass = sObject.optString("sclass");
                        dbHelper.insertClassListData(sclass);
                    }
                } catch (JSONException e) {
                    AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                }
            }
            // The result is not used; onPostExecute decides only by mResultCode.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (mResultCode == ResponseCode.API_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.API_LIST);
                }
            } else if (mResultCode == ResponseCode.STATE_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.STATE_LIST);
                }
            }else if (mResultCode == ResponseCode.CITY_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.CITY_LIST);
                }
            } else if (mResultCode == ResponseCode.MCM_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.MCM_LIST);
                }
            } else if (mResultCode == ResponseCode.CLASS_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.CLASS_LIST);
                }
            } else if (mResultCode == ResponseCode.REGISTRATION) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.REGISTRATION);
                }
            } else if (mResultCode == ResponseCode.BOOKS_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.BOOKS_LIST);
                }
            } else if (mResultCode == ResponseCode.INSTALL_BOOK_STATUS) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.INSTALL_BOOK_STATUS);
                }
            } else if (mResultCode == ResponseCode.REGISTRATION_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.REGISTRATION_LIST);
                }
            } else if (mResultCode == ResponseCode.HELP_CONTENTS) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.HELP_CONTENTS);
                }
            }else if (mResultCode == ResponseCode.LOGIN_LIST_BY_PHONE) {
                // The reference is read once into a local variable, so the null check and the call
                // use the same object even if the weak reference is cleared between them.
                final DataParseListener activity = (DataParseListener) AppWeakReferenceManager.mWeakReference.get();
                if (activity != null) {
                    activity.onParseSuccess(ResponseCode.LOGIN_LIST_BY_PHONE);
                }
            } else if (mResultCode == ResponseCode.VERIFY_OTP) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.VERIFY_OTP);
                }
            } else if (mResultCode == ResponseCode.RESEND_OTP) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.RESEND_OTP);
                }
            } else if (mResultCode == ResponseCode.SEND_AND_RESEND_OTP) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.SEND_AND_RESEND_OTP);
                }
            }else if (mResultCode == ResponseCode.LOGIN_LIST_BY_EMAIL) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.LOGIN_LIST_BY_EMAIL);
                }
            }else if (mResultCode == ResponseCode.RESET_PASSWORD) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.RESET_PASSWORD);
                }
            }else if (mResultCode == ResponseCode.CHANGE_PASSWORD) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.CHANGE_PASSWORD);
                }
            } else if (mResultCode == ResponseCode.SELECT_CLASS_BY_GRADE) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.SELECT_CLASS_BY_GRADE);
                }
            } else if (mResultCode == ResponseCode.GET_FCM_TOKEN) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseSuccess(ResponseCode.GET_FCM_TOKEN);
                }
            }
        }
    }

    /**
     * Carries an error response to the main thread. The code list matches ResponseSuccessExecute's
     * onPostExecute, and each branch reports onParseError instead.
     */
    private class ResponseErrorExecute extends AsyncTask<String, Void, String> {

        private final JSONObject mResultJson;
        private final int mResultCode;

        public ResponseErrorExecute(JSONObject mResultJson, int mResultCode) {
            this.mResultJson = mResultJson;
            this.mResultCode = mResultCode;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Nothing is parsed or stored for error responses. The background step only puts the
            // callback after the toast in onResponseSuccess.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (mResultCode == ResponseCode.API_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.API_LIST);
                }
            } else if (mResultCode == ResponseCode.STATE_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.STATE_LIST);
                }
            }else if (mResultCode == ResponseCode.CITY_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.CITY_LIST);
                }
            }else if (mResultCode == ResponseCode.MCM_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.MCM_LIST);
                }
            } else if (mResultCode == ResponseCode.CLASS_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.CLASS_LIST);
                }
            } else if (mResultCode == ResponseCode.REGISTRATION) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.REGISTRATION);
                }
            } else if (mResultCode == ResponseCode.BOOKS_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.BOOKS_LIST);
                }
            } else if (mResultCode == ResponseCode.INSTALL_BOOK_STATUS) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.INSTALL_BOOK_STATUS);
                }
            } else if (mResultCode == ResponseCode.REGISTRATION_LIST) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.REGISTRATION_LIST);
                }
            } else if (mResultCode == ResponseCode.HELP_CONTENTS) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.HELP_CONTENTS);
                }
            }else if (mResultCode == ResponseCode.LOGIN_LIST_BY_PHONE) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.LOGIN_LIST_BY_PHONE);
                }
            } else if (mResultCode == ResponseCode.VERIFY_OTP) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.VERIFY_OTP);
                }
            } else if (mResultCode == ResponseCode.RESEND_OTP) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.RESEND_OTP);
                }
            } else if (mResultCode == ResponseCode.SEND_AND_RESEND_OTP) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.SEND_AND_RESEND_OTP);
                }
            } else if (mResultCode == ResponseCode.LOGIN_LIST_BY_EMAIL) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.LOGIN_LIST_BY_EMAIL);
                }
            }else if (mResultCode == ResponseCode.RESET_PASSWORD) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.RESET_PASSWORD);
                }
            }else if (mResultCode == ResponseCode.CHANGE_PASSWORD) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.CHANGE_PASSWORD);
                }
            } else if (mResultCode == ResponseCode.SELECT_CLASS_BY_GRADE) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.SELECT_CLASS_BY_GRADE);
                }
            } else if (mResultCode == ResponseCode.GET_FCM_TOKEN) {
                if (AppWeakReferenceManager.mWeakReference.get() != null) {
                    ((DataParseListener) AppWeakReferenceManager.mWeakReference.get()).onParseError(ResponseCode.GET_FCM_TOKEN);
                }
            }
        }
    }

    /**
     * Parses the selected chapter file into the database, builds its dashboard tiles, then opens
     * the chapter screen. The book type is taken from ResponseString.SELECTED_BOOK_TYPE, and
     * type-specific parsing must finish before the tile pass because tiles are chosen by counting
     * the rows it inserted.
     */
    private class DataComputationExecute extends AsyncTask<String, Void, String> {
        private String fileFolderName;
        private String mResultJson;
        private String mResultSubject;
        private String mBookName;
        private String mChapterName;
        private Intent mIntent;
        private JSONObject themeObject;
        private JSONArray dashboardItems;
        /**
         * Created in onPreExecute and dismissed in onPostExecute; both run on the main thread.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            dialog = new ProgressDialog(mActivity,R.style.full_screen_dialog) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.dialog_full_screen_progress);
                    // The window is stretched to full width and height after the content view is
                    // set; otherwise the custom layout would keep the style's default dialog size.
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                }
            };
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The USER_DATA preference names the chapter file, and it is copied to
            // PH_FILE_FOLDER_NAME for other screens. For example, a stored value "ch3" loads
            // FILE_ANDROID_ASSETS_FOLDER_CHAPTERS + "ch3.json".
            fileFolderName = pHelper.getString(ResponseString.USER_DATA, ResponseString.BLANK);
            pHelper.setString(ResponseString.PH_FILE_FOLDER_NAME, fileFolderName);
            mResultJson = Utils.loadJSONFromStorage(ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS + fileFolderName + ".json", mActivity);
            // Cleared on every run so that a previous type-3 book's colouring flag does not carry
            // over into this book's tiles.
            ResponseString.HAVE_PICTURE_FUN = ResponseString.BLANK;
            try {
                // If the file is not valid JSON, everything up to the catch is skipped and nothing
                // is stored, but onPostExecute still opens the next screen.
                JSONObject mJsonObject = new JSONObject(mResultJson);
                mResultSubject = mJsonObject.optString(ResponseString.SUBJECT);
                mBookName = mJsonObject.optString(ResponseString.BOOK_NAME);
                mChapterName = mJsonObject.optString(ResponseString.CHAPTER_NAME);
                pHelper.setString(ResponseString.BOOK_NAME, mBookName);
                pHelper.setString(ResponseString.SUBJECT, mResultSubject);
                pHelper.setString(ResponseString.CHAPTER_NAME, mChapterName);
                // When a themes array exists, only its first theme (index 0) is parsed; later
                // themes are ignored here and nothing is added for them. An empty themes array
                // throws, and the parse ends in the catch.
                if (mJsonObject.has(ResponseString.THEMES_ARRAY)) {
                    JSONArray themesArray = mJsonObject.getJSONArray(ResponseString.THEMES_ARRAY);
                    themeObject = themesArray.getJSONObject(0);
                    dashboardItems = themeObject.getJSONArray(ResponseString.DASHBOARD_ITEMS);
                } else {
                    // Files without themes keep DASHBOARD_ITEMS at the root, so the root object is
                    // treated as the single theme.
                    themeObject = new JSONObject(mResultJson);
                    dashboardItems = themeObject.getJSONArray(ResponseString.DASHBOARD_ITEMS);
                }
                // Book types 1 and 3 use the same media and exercise parser; type 3 also reads the
                // colouring flag first.
                if (ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE1) || ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE3)) {
                    if (ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE3)) {
                        ResponseString.HAVE_PICTURE_FUN = ResponseString.BLANK;
                        // HAVE_FUN is read only for type 3. mDashboardData later compares it with
                        // "Y" to decide whether to add the colouring tile.
                        ResponseString.HAVE_PICTURE_FUN = mJsonObject.optString(ResponseString.HAVE_FUN);
                    }
                    DataComputationType1(themeObject);
                }
                // Type 2 books hold audio entries, parsed by DataComputationType2 instead.
                if (ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE2)) {
                    DataComputationType2(themeObject);
                }
                // Runs for every book type, after the type-specific parse, because most tiles
                // depend on the number of stored rows. Moving it earlier would count empty tables
                // and drop those tiles.
                mDashboardData(dashboardItems);


            } catch (Exception e) {
                AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strings) {
            if (ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE1) || ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE2) || ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE3)) {
                mIntent = new Intent(mActivity, DashBoardActivity.class);
                mActivity.startActivity(mIntent);
                mActivity.finish();
            }
            if (ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE2)) {
                mIntent = new Intent(mActivity, AudioPlayer.class);
                mActivity.startActivity(mIntent);
                mActivity.finish();
            }
            // Dismissed last, after the next screen has been started.
            if (dialog!=null){
                dialog.dismiss();
            }
        }
    }

    /**
     * Tells whether DASHBOARD_ITEM holds a single object (true) or something else. An array, any
     * other type, or a missing key all give false; a missing key is also logged.
     */
    private boolean isJsonObject(JSONObject jsonObject) {
        try {
            Object object = jsonObject.get(ResponseString.DASHBOARD_ITEM);
            if (object instanceof JSONObject) {
                return true;
            } else if (object instanceof JSONArray) {
                return false;
            }
        } catch (JSONException e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * For audio books: each entry under every dashboard item becomes one audio row with name, link
     * and duration. A DASHBOARD_ITEM that is not an array throws, which ends the whole loop; rows
     * inserted before that stay.
     */
    private void DataComputationType2(JSONObject jsonObject) {
        try {
            String chapter_name = jsonObject.optString(ResponseString.CHAPTER_NAME);
            pHelper.setString(ResponseString.CHAPTER_NAME, chapter_name);
            JSONArray jsonArray = jsonObject.getJSONArray(ResponseString.DASHBOARD_ITEMS);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject kObject = jsonArray.getJSONObject(i);
                String dashboard_type = kObject.optString(ResponseString.DASHBOARD_TYPE);
                JSONArray mArray = kObject.getJSONArray(ResponseString.DASHBOARD_ITEM);
                for (int j = 0; j < mArray.length(); j++) {
                    JSONObject jObject = mArray.getJSONObject(j);
                    String item_name = jObject.optString(ResponseString.ITEM_NAME);
                    String audio_link = jObject.optString(ResponseString.AUDIO_LINK);
                    String audio_duration = jObject.optString(ResponseString.AUDIO_DURATION);

                    // Duplicate item names are passed on as they are; this method does not check
                    // them.
                    dbHelper.insertAudioData(item_name, audio_link, audio_duration);
                }
            }
        } catch (JSONException e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }

    /**
     * Main chapter parser for book types 1 and 3. Each dashboard item is handled by type, in
     * either single-object or array form, and its media, exercises and image lists go into their
     * tables. A JSON error not caught by an inner try ends the loop at that item, and the rows
     * already inserted are kept.
     */
    private void DataComputationType1(JSONObject jsonObject) {
        try {
            String chapter_name = jsonObject.optString(ResponseString.CHAPTER_NAME);
            pHelper.setString(ResponseString.CHAPTER_NAME, chapter_name);
            // optJSONArray returns null when the key is missing. The length() call then throws a
            // NullPointerException, which passes the JSONException catch here and is handled only
            // by doInBackground's catch.
            JSONArray jsonArray = jsonObject.optJSONArray(ResponseString.DASHBOARD_ITEMS);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject kObject = jsonArray.getJSONObject(i);
                String dashboard_type = kObject.optString(ResponseString.DASHBOARD_TYPE);

                // The same dashboard item can come as one object or as an array of objects. The
                // object branch handles more types, including pronunciation and spell-o-fun, while
                // the array branch also handles PDFs.
                if (isJsonObject(kObject)) {    // check if json object is the type on object or array
                    JSONObject jObjectArray = kObject.getJSONObject(ResponseString.DASHBOARD_ITEM);
                    // Video-like types all store one animation row keyed by the stored type, so
                    // mDashboardData can count rows per type with getAnimationList.
                    if (dashboard_type.equals(ResponseString.DASHBOARD_ANIMATION) || dashboard_type.equals(ResponseString.LEARNING_TOGETHER)
                            || dashboard_type.equals(ResponseString.DASHBOARD_EXPLAINER_VIDEO) || dashboard_type.equals(ResponseString.EXPLAINER_VIDEO) || dashboard_type.equals(ResponseString.EXPLAINERVIDEO)
                            || dashboard_type.equals(ResponseString.DASHBOARD_EXPERIMENT) || dashboard_type.equals(ResponseString.DASHBOARD_AROUND_THE_WORLD)
                            || dashboard_type.equals(ResponseString.WE_SAY) || dashboard_type.equals(ResponseString.DASHBOARD_QUICK_MATHS)) {
                        if (dashboard_type.equals(ResponseString.EXPLAINER_VIDEO) || dashboard_type.equals(ResponseString.EXPLAINERVIDEO)) {
                            // Underscores become spaces before storing. mDashboardData applies the
                            // same replacement before its lookup, so the stored type and the
                            // looked-up type agree.
                            dashboard_type = dashboard_type.replace("_", " ");
                        }
                        if (dashboard_type.equals(ResponseString.EXPERIMENT)) {
                            dashboard_type = ResponseString.DASHBOARD_EXPERIMENT;
                        }
                        String item_name = jObjectArray.optString(ResponseString.ITEM_NAME);
                        String video_link = jObjectArray.optString(ResponseString.VIDEO_LINK);
                        // The file name is the last path segment of the link: "videos/ch1.mp4"
                        // gives "ch1.mp4", and a link with no slash is kept whole. String.split
                        // drops trailing empty parts, so "videos/ch1/" gives "ch1".
                        String[] split = video_link.split("\\/");
                        String fileName = split[split.length - 1];
                        // The file name is stored with the row; interaction rows below refer back
                        // to the video through the same file name.
                        dbHelper.insertAnimationData(dashboard_type, item_name, video_link, fileName);

                        // Only the animation type carries in-video questions, and only when an
                        // interactions array is present.
                        if (dashboard_type.equals(ResponseString.DASHBOARD_ANIMATION)) {
                            if (jObjectArray.has(ResponseString.INTERACTIONS)) {
                                JSONArray interactions = jObjectArray.getJSONArray(ResponseString.INTERACTIONS);
                                for (int k = 0; k < interactions.length(); k++) {
                                    JSONObject tObject = interactions.getJSONObject(k);
                                    double quesTime = 0;
                                    String time = ResponseString.BLANK;
                                    int seekTo;
                                    // Entries use either a numeric QUES_TIME or a "time" string,
                                    // not both. Whichever is absent keeps its default (0 or
                                    // BLANK), and both are passed to the insert.
                                    if (tObject.has(ResponseString.QUES_TIME)) {
                                        quesTime = tObject.optDouble(ResponseString.QUES_TIME, 0.0);
                                    } else {
                                        time = tObject.optString("time", "");
                                    }
                                    // seekTo defaults to 0 when missing or not a number.
                                    seekTo = tObject.optInt("seekTo");
                                    String question = tObject.optString("question");
                                    String imageLink = tObject.optString("imageLink");
                                    String correctAnswer = tObject.optString("correctAnswer");
                                    List<String> mAnswersList = new ArrayList<>();
                                    // ANSWER_CHOICES is required. A missing array throws
                                    // JSONException, which ends parsing of every later dashboard
                                    // item through the outer catch.
                                    JSONArray mAnswerChoicesArray = tObject.getJSONArray(ResponseString.ANSWER_CHOICES);
                                    for (int l = 0; l < mAnswerChoicesArray.length(); l++) {
                                        String answerChoices = mAnswerChoicesArray.optString(l);
                                        mAnswersList.add(answerChoices);
                                    }

                                    // Choices are saved as a Gson JSON array string, and the row
                                    // is linked to its video by fileName.
                                    dbHelper.insertAnimationExerciseData(question, new Gson().toJson(mAnswersList), correctAnswer, imageLink, fileName, time, seekTo, quesTime);
                                }
                            }
                        }
                    }
                    // All four exercise-like types go through mStoreExerciseData, once for each
                    // question array present, all under the same item name.
                    if (dashboard_type.equals(ResponseString.DASHBOARD_EXERCISE) || dashboard_type.equals(ResponseString.DASHBOARD_COMPREHENSION) || dashboard_type.equals(ResponseString.DASHBOARD_GRAMMAR) || dashboard_type.equals(ResponseString.DASHBOARD_VOCABULARY)) {
                        String item_name = jObjectArray.optString(ResponseString.ITEM_NAME);
                        if (jObjectArray.has(ResponseString.QUESTIONS_ARRAY)) {
                            JSONArray questions_array = jObjectArray.getJSONArray(ResponseString.QUESTIONS_ARRAY);
                            // Each array is stored as its own record keyed by array name and item
                            // name, so one item can have several records such as MCQ and typing.
                            mStoreExerciseData(item_name, ResponseString.QUESTIONS_ARRAY, questions_array);

                        }
                        if (jObjectArray.has(ResponseString.MCQ_QUESTIONS_ARRAY)) {
                            JSONArray mcq_questions_array = jObjectArray.getJSONArray(ResponseString.MCQ_QUESTIONS_ARRAY);
                            mStoreExerciseData(item_name, ResponseString.MCQ_QUESTIONS_ARRAY, mcq_questions_array);
                        }
                        if (jObjectArray.has(ResponseString.TYPING_QUESTIONS_ARRAY)) {
                            JSONArray typing_questions_array = jObjectArray.getJSONArray(ResponseString.TYPING_QUESTIONS_ARRAY);
                            mStoreExerciseData(item_name, ResponseString.TYPING_QUESTIONS_ARRAY, typing_questions_array);
                        }
                        if (jObjectArray.has(ResponseString.MCQ_QUESTIONS_ARRAY_PAID)) {
                            JSONArray mcq_questions_array = jObjectArray.getJSONArray(ResponseString.MCQ_QUESTIONS_ARRAY_PAID);
                            mStoreExerciseData(item_name, ResponseString.MCQ_QUESTIONS_ARRAY_PAID, mcq_questions_array);
                        }
                        if (jObjectArray.has(ResponseString.TYPING_QUESTIONS_ARRAY_PAID)) {
                            JSONArray typing_questions_array = jObjectArray.getJSONArray(ResponseString.TYPING_QUESTIONS_ARRAY_PAID);
                            mStoreExerciseData(item_name, ResponseString.TYPING_QUESTIONS_ARRAY_PAID, typing_questions_array);
                        }
                    }
                    // Image-based types store one record per item: the list of image links as a
                    // Gson string.
                    if (dashboard_type.equals(ResponseString.DASHBOARD_SLIDE_SHOW) || dashboard_type.equals(ResponseString.DASHBOARD_DIAGRAM) || dashboard_type.equals(ResponseString.DASHBOARD_GIF) || dashboard_type.equals(ResponseString.DASHBOARD_INFOGRAPHIC) ||
                            dashboard_type.equals(ResponseString.DASHBOARD_LUCKY_WHEEL) || dashboard_type.equals(ResponseString.DASHBOARD_BIO_SCOPE) || dashboard_type.equals(ResponseString.DICTIONARY)) {
                        String item_name = jObjectArray.optString(ResponseString.ITEM_NAME);
                        // IMAGE_LINKS_ARRAY is required; if it is missing the exception ends the
                        // whole Type1 parse.
                        JSONArray images_links = jObjectArray.getJSONArray(ResponseString.IMAGE_LINKS_ARRAY);
                        for (int k = 0; k < images_links.length(); k++) {
                            String imageLink = images_links.optString(k);
                            // Links go into a staging table first; insertReplicasData below saves
                            // them all as one row.
                            dbHelper.insertReplicaData(item_name, imageLink);
                        }
                        // Reads back everything in the staging table, so it has to be empty before
                        // the loop; deleteReplicaData below clears it for the next item.
                        List<String> replicaList = dbHelper.getReplicaList();
                        dbHelper.insertReplicasData(dashboard_type, item_name, new Gson().toJson(replicaList));
                        // Clearing after each item keeps one item's images out of the next item's
                        // list.
                        dbHelper.deleteReplicaData();
                    }

                    // Has its own try, so a bad pronunciation list is logged without stopping the
                    // other dashboard items.
                    if (dashboard_type.equals(ResponseString.DASHBOARD_PRONUNCIATION)) {
                        try {
                            JSONArray questions_array = jObjectArray.getJSONArray(ResponseString.QUESTIONS_ARRAY);
                            for (int k = 0; k < questions_array.length(); k++) {
                                JSONObject jObject = questions_array.getJSONObject(k);
                                String pronunciation_text = jObject.optString(ResponseString.PRONUNCIATION_TEXT);
                                String audio_link = jObject.optString(ResponseString.AUDIO_LINK);
                                dbHelper.insertPronunciationData(pronunciation_text, audio_link);
                            }
                        } catch (Exception e) {
                            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                        }
                    }

                    // Builds spell questions with hidden positions for two difficulty levels and
                    // stores them in preferences, not in the database. Each spell-o-fun item
                    // replaces both the static list and the stored preference, so only the last
                    // one is kept.
                    if(dashboard_type.equals(ResponseString.DASHBOARD_SPELL_O_FUN)){
                        try{
                            JSONArray questions_array= jObjectArray.getJSONArray(ResponseString.QUESTIONS_ARRAY);
                            QUESTION_BEEN_LIST= new ArrayList<>();
                            SpellOFunQuestionBean mSpellOFunQuestionBean;

                            for(int k=0;k<questions_array.length();k++){

                                mSpellOFunQuestionBean=new SpellOFunQuestionBean();

                                JSONObject jObject= questions_array.getJSONObject(k);

                                String spell_text = jObject.optString(ResponseString.SPELL_TEXT);
                                String image_link = jObject.optString(ResponseString.IMAGE_LINK);
                                String audio_link= jObject.optString(ResponseString.AUDIO_LINK);

                                // CORRECT_ANSWER is an array of single entries; an entry equal to
                                // " " is treated as a gap that is never hidden.
                                JSONArray array = jObject.getJSONArray(ResponseString.CORRECT_ANSWER);
                                List<String> correctAnswer = new LinkedList<>();

                                for (int j = 0; j < array.length(); j++) {
                                    String optString = array.optString(j);
                                    correctAnswer.add(optString);
                                }

                                List<Integer> shuffledList = new ArrayList<>();
                                List<Integer> shuffledList_level2 = new ArrayList<>();

                                List<String> correctAnswerMinusBlankSpace = new LinkedList<>();
                                correctAnswerMinusBlankSpace.addAll(correctAnswer);
                                // removeAll drops every " " entry, so the hide counts below are
                                // based on non-gap entries only.
                                correctAnswerMinusBlankSpace.removeAll(Collections.singleton(" "));

                                // Integer division of the non-gap count. With 6 non-gap entries,
                                // level 1 hides 6*33/100 = 1 and level 2 hides 6*66/100 = 3.
                                int numberofwordstobehidden = (correctAnswerMinusBlankSpace.size()*33)/100;
                                int numberofwordstobehidden_level2 = (correctAnswerMinusBlankSpace.size()*66)/100;

                                // Short words still hide something at level 1: 2 entries give 0,
                                // which is raised to 1.
                                if(numberofwordstobehidden==0){
                                    numberofwordstobehidden=1;
                                }
                                // A count of exactly 1 at level 2 is raised to 2. With 2 or 3
                                // entries, 66% rounds down to 1, so level 2 then hides 2. A single
                                // entry gives 0 here, which stays 0.
                                if(numberofwordstobehidden_level2==1){
                                    numberofwordstobehidden_level2=2;
                                }

                                // Holds every index of the full answer, gaps included, before the
                                // gap indices are removed.
                                List<Integer> values = new ArrayList<Integer>();
                                for (int a =0; a < correctAnswer.size(); a++)
                                {
                                    values.add(a);
                                }

                                List<Integer> blanks = new ArrayList<Integer>();
                                for (int a =0; a < correctAnswer.size(); a++)
                                {
                                    if(correctAnswer.get(a).equalsIgnoreCase(" ")){
                                        blanks.add(a);
                                    }
                                }

                                for(int a=0;a<blanks.size();a++){
                                    // blanks.get returns an Integer, so List.remove(Object) runs
                                    // and removes that value. Calling remove with an int would
                                    // remove by position and take the wrong index.
                                    values.remove(blanks.get(a));
                                }

                                // Both levels take a prefix of the same shuffled list, so every
                                // position hidden at level 1 is also hidden at level 2. When the
                                // answer has no non-gap entries, values is empty and get(0)
                                // throws; the catch below logs it, and the preference keeps its
                                // earlier value.
                                Collections.shuffle(values);
                                for (int a = 0; a < numberofwordstobehidden; a++)
                                {
                                    shuffledList.add(values.get(a));
                                }

                                for (int a = 0; a < numberofwordstobehidden_level2; a++)
                                {
                                    shuffledList_level2.add(values.get(a));
                                }

                                // Sorted so the hidden positions are in answer order.
                                Collections.sort(shuffledList);

                                Collections.sort(shuffledList_level2);

                                for(int a=0;a<shuffledList.size();a++){
                                    System.out.println(" shuffledList value "+shuffledList.get(a)+", index:- "+a);
                                }

                                for(int a=0;a<shuffledList_level2.size();a++){
                                    System.out.println(" shuffledList value for level2 "+shuffledList_level2.get(a)+", index:- "+a);
                                }

                                // Copy of the answer with the chosen positions replaced by "_".
                                // For "big dog" (indices 0 to 6, gap at 3) with level 1 picking 5,
                                // the result is b,i,g, ,d,_,g.
                                List<String> correct_answer_level1 = new ArrayList<>();
                                correct_answer_level1.addAll(correctAnswer);

                                for (int a = 0; a < numberofwordstobehidden; a++)
                                {
                                    correct_answer_level1.set(shuffledList.get(a),"_");
                                }

                                // Level 2 uses the same replacement with the longer list, hiding
                                // three of the six letters in the example.
                                List<String> correct_answer_level2 = new ArrayList<>();
                                correct_answer_level2.addAll(correctAnswer);

                                for (int a = 0; a < numberofwordstobehidden_level2; a++)
                                {
                                    correct_answer_level2.set(shuffledList_level2.get(a),"_");
                                }


                                for(int b=0;b<correctAnswer.size();b++){
                                    System.out.print(correctAnswer.get(b));
                                }
                                for(int b=0;b<correct_answer_level1.size();b++){
                                    System.out.print(correct_answer_level1.get(b));
                                }
                                for(int b=0;b<correct_answer_level2.size();b++){
                                    System.out.print(correct_answer_level2.get(b));
                                }

                                // The bean keeps the full answer and both masked versions, so a
                                // screen can check input against the unmasked answer.
                                mSpellOFunQuestionBean.setQuestionText(spell_text);
                                mSpellOFunQuestionBean.setQuestionImageLink(image_link);
                                mSpellOFunQuestionBean.setWordAudioLink(audio_link);
                                mSpellOFunQuestionBean.setRightAnswer(correctAnswer);
                                mSpellOFunQuestionBean.setFillWordsListForLevel1(correct_answer_level1);
                                mSpellOFunQuestionBean.setFillWordsListForLevel2(correct_answer_level2);

                                QUESTION_BEEN_LIST.add(mSpellOFunQuestionBean);
                            }

                            // The whole list is saved with Gson as one preference string.
                            Gson gson = new Gson();
                            String spell_O_Fun_String = gson.toJson(QUESTION_BEEN_LIST);
                            pHelper.setString(ResponseString.PH_SPELL_O_FUN_KEY, spell_O_Fun_String);
                        }
                        catch(Exception e){
                            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                        }

                    }
                } else {
                    // Array form: each element of DASHBOARD_ITEM is a separate item of the same
                    // type. Types are tested in an else-if chain, so each item is handled by at
                    // most one branch.
                    JSONArray jObjectArray = kObject.getJSONArray(ResponseString.DASHBOARD_ITEM);
                    if (dashboard_type.equals(ResponseString.DASHBOARD_ANIMATION) || dashboard_type.equals(ResponseString.LEARNING_TOGETHER)
                            || dashboard_type.equals(ResponseString.DASHBOARD_EXPLAINER_VIDEO) || dashboard_type.equals(ResponseString.EXPLAINER_VIDEO) || dashboard_type.equals(ResponseString.EXPLAINERVIDEO)
                            || dashboard_type.equals(ResponseString.DASHBOARD_EXPERIMENT) || dashboard_type.equals(ResponseString.DASHBOARD_AROUND_THE_WORLD)
                            || dashboard_type.equals(ResponseString.WE_SAY) || dashboard_type.equals(ResponseString.DASHBOARD_QUICK_MATHS)) {
                        if (dashboard_type.equals(ResponseString.EXPLAINER_VIDEO)) {
                            dashboard_type = dashboard_type.replace("_", " ");
                        }
                        if (dashboard_type.equals(ResponseString.EXPERIMENT)) {
                            dashboard_type = ResponseString.DASHBOARD_EXPERIMENT;
                        }
                        // One animation row per element, with the file name taken from the link as
                        // in the object branch.
                        for (int j = 0; j < jObjectArray.length(); j++) {
                            JSONObject jObject = jObjectArray.getJSONObject(j);
                            String item_name = jObject.optString(ResponseString.ITEM_NAME);
                            String video_link = jObject.optString(ResponseString.VIDEO_LINK);
                            String[] split = video_link.split("\\/");
                            String fileName = split[split.length - 1];
                            dbHelper.insertAnimationData(dashboard_type, item_name, video_link, fileName);
                        }
                    } else if (dashboard_type.equals(ResponseString.DASHBOARD_EXERCISE)) {
                        // Each exercise element has its own try, so one malformed element is
                        // logged and skipped while the others are still stored.
                        for (int j = 0; j < jObjectArray.length(); j++) {
                            try {
                                JSONObject jObject = jObjectArray.getJSONObject(j);
                                String item_name = jObject.optString(ResponseString.ITEM_NAME);
                                if (jObject.has(ResponseString.QUESTIONS_ARRAY)) {
                                    JSONArray questions_array = jObject.getJSONArray(ResponseString.QUESTIONS_ARRAY);
                                    mStoreExerciseData(item_name, ResponseString.QUESTIONS_ARRAY, questions_array);

                                }
                                if (jObject.has(ResponseString.MCQ_QUESTIONS_ARRAY)) {
                                    JSONArray mcq_questions_array = jObject.getJSONArray(ResponseString.MCQ_QUESTIONS_ARRAY);
                                    mStoreExerciseData(item_name, ResponseString.MCQ_QUESTIONS_ARRAY, mcq_questions_array);
                                }
                                if (jObject.has(ResponseString.TYPING_QUESTIONS_ARRAY)) {
                                    JSONArray typing_questions_array = jObject.getJSONArray(ResponseString.TYPING_QUESTIONS_ARRAY);
                                    mStoreExerciseData(item_name, ResponseString.TYPING_QUESTIONS_ARRAY, typing_questions_array);
                                }
                                if (jObject.has(ResponseString.MCQ_QUESTIONS_ARRAY_PAID)) {
                                    JSONArray mcq_questions_array = jObject.getJSONArray(ResponseString.MCQ_QUESTIONS_ARRAY_PAID);
                                    mStoreExerciseData(item_name, ResponseString.MCQ_QUESTIONS_ARRAY_PAID, mcq_questions_array);
                                }
                                if (jObject.has(ResponseString.TYPING_QUESTIONS_ARRAY_PAID)) {
                                    JSONArray typing_questions_array = jObject.getJSONArray(ResponseString.TYPING_QUESTIONS_ARRAY_PAID);
                                    mStoreExerciseData(item_name, ResponseString.TYPING_QUESTIONS_ARRAY_PAID, typing_questions_array);
                                }
                            } catch (JSONException e) {
                                AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                            }
                        }
                    } else if (dashboard_type.equals(ResponseString.DASHBOARD_SLIDE_SHOW) || dashboard_type.equals(ResponseString.DASHBOARD_DIAGRAM) ||
                            dashboard_type.equals(ResponseString.DASHBOARD_GIF) || dashboard_type.equals(ResponseString.DASHBOARD_INFOGRAPHIC) ||
                            dashboard_type.equals(ResponseString.DASHBOARD_LUCKY_WHEEL) ||
                            dashboard_type.equals(ResponseString.DASHBOARD_BIO_SCOPE) || dashboard_type.equals(ResponseString.DICTIONARY)) {
                        // Same staging pattern as the object branch, repeated for each element so
                        // that every item gets its own image list.
                        for (int j = 0; j < jObjectArray.length(); j++) {
                            JSONObject jObject = jObjectArray.getJSONObject(j);
                            String item_name = jObject.optString(ResponseString.ITEM_NAME);
                            JSONArray images_links = jObject.getJSONArray(ResponseString.IMAGE_LINKS_ARRAY);
                            for (int k = 0; k < images_links.length(); k++) {
                                String imageLink = images_links.optString(k);
                                dbHelper.insertReplicaData(item_name, imageLink);
                            }
                            // The staging table was cleared at the end of the previous element, so
                            // this list holds only this element's links.
                            List<String> replicaList = dbHelper.getReplicaList();
                            dbHelper.insertReplicasData(dashboard_type, item_name, new Gson().toJson(replicaList));
                            dbHelper.deleteReplicaData();
                        }
                    } else if (dashboard_type.equals(ResponseString.DASHBOARD_PDF) || dashboard_type.equals(ResponseString.ADDITIONAL_CONTENT)) {
                        // PDF and additional-content items store one row per element, tagged with
                        // the type so the two lists can be told apart.
                        JSONArray pdf_array = kObject.getJSONArray(ResponseString.DASHBOARD_ITEM);
                        for (int j = 0; j < pdf_array.length(); j++) {
                            // getString throws when the name or PDF link is missing; that ends the
                            // whole Type1 parse through the outer catch, not just this element.
                            String item_name = pdf_array.getJSONObject(j).getString(ResponseString.ITEM_NAME);
                            String pdf_link = pdf_array.getJSONObject(j).getString(ResponseString.PDF_LINK);
                            dbHelper.insertPDFData(dashboard_type, item_name, pdf_link);
                        }
                    }
                }
            }
        } catch (JSONException e) {

            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }

    /**
     * Stores one question array as a single record. Each question goes into the staging exercise
     * table, the staged rows are read back as QuestionBean objects, saved as one Gson string under
     * the array and item names, and the staging table is cleared. Called once per array present,
     * so every call must leave the staging table empty.
     */
    private void mStoreExerciseData(String item_name, String array_name, JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObject = jsonArray.getJSONObject(i);
                String heading = jObject.optString(ResponseString.HEAD);
                // Numbers are 1-based positions in the array: the third question gets "3".
                String number = (i + 1) + "";
                String imageLink = jObject.optString(ResponseString.IMAGE_LINK);
                String question = jObject.optString(ResponseString.QUESTION);
                String correctAnswer = jObject.optString(ResponseString.CORRECT_ANSWER);
                List<String> mAnswersList = null;
                // Typing arrays, free and paid, have no choices; the list stays null and Gson
                // stores the text "null" for it.
                if (!(array_name.equals(ResponseString.TYPING_QUESTIONS_ARRAY)) && !(array_name.equals(ResponseString.TYPING_QUESTIONS_ARRAY_PAID))) {
                    mAnswersList = new ArrayList<>();
                    JSONArray mAnswerChoicesArray = jObject.getJSONArray(ResponseString.ANSWER_CHOICES);
                    for (int j = 0; j < mAnswerChoicesArray.length(); j++) {
                        String answerChoices = mAnswerChoicesArray.optString(j);
                        // Each choice gets its position prefix. Choices ["Paris","Rome"] become
                        // "a. Paris" and "b. Rome".
                        mAnswersList.add(CHARACTER_ARRAY[j] + " " + answerChoices);
                        if (answerChoices.equals(correctAnswer)) {
                            // A correct answer that exactly equals a choice is rewritten to the
                            // prefixed form: "Rome" becomes "b. Rome", matching the stored choice
                            // text. If nothing matches, the raw answer is kept. If several choices
                            // match, the last one wins.
                            correctAnswer = CHARACTER_ARRAY[j] + " " + answerChoices;
                        }
                    }
                }
                dbHelper.insertExerciseData(heading, number, question, new Gson().toJson(mAnswersList), correctAnswer, imageLink);
            }
            // Reads all staged rows, so any rows left from an earlier call would be included in
            // this record.
            List<QuestionBean> list = dbHelper.getExerciseList();
            dbHelper.insertExercisesData(array_name, item_name, new Gson().toJson(list));
            // Clearing after the save keeps the next array's questions separate.
            dbHelper.deleteExerciseData();
        } catch (JSONException e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
            // On a JSON error the partly filled staging table is also cleared, and no record is
            // saved for this array.
            dbHelper.deleteExerciseData();
        }
    }

    /**
     * Adds one dashboard tile per dashboard item whose content is present, in the order of the
     * file's items. Most media tiles are added only when the earlier parse stored at least one row
     * of that type: one row gives a singular label with a play icon, more than one gives a plural
     * label with a list icon.
     */
    public void mDashboardData(JSONArray dashboardItems) {
        try {
            for (int i = 0; i < dashboardItems.length(); i++) {
                // Each element must be a JSON object; anything else throws ClassCastException,
                // which the JSONException catch below does not handle.
                JSONObject dObject = (JSONObject) dashboardItems.get(i);
                // get throws JSONException for an item without a type, and that ends the loop;
                // tiles for the following items are not added.
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_ANIMATION)) {
                    // Counts stored rows for this type. For example, 2 rows choose
                    // R.string.animations with ic_gk_download_c, 1 row chooses R.string.animation
                    // with the play button, and 0 rows adds no tile.
                    int animationList = dbHelper.getAnimationList(dObject.get(ResponseString.DASHBOARD_TYPE).toString()).size();
                    if (animationList > 0) {
                        String animation;
                        int animationIcon;
                        if (animationList > 1) {
                            animation = mActivity.getResources().getString(R.string.animations);
                            animationIcon = R.mipmap.ic_gk_download_c;
                        } else {
                            animation = mActivity.getResources().getString(R.string.animation);
                            animationIcon = R.drawable.play_button_animation;
                        }

                        dbHelper.insertDashBoardData(animation, animationIcon, R.color.colorAnimation, R.drawable.rounded_animation_dialog, R.color.colorAnimationShadow);
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.LEARNING_TOGETHER)) {
                    int animationList = dbHelper.getAnimationList(dObject.get(ResponseString.DASHBOARD_TYPE).toString()).size();
                    if (animationList > 0) {
                        String learning_together;
                        int learningTogetherIcon;
                        // The label is the same for one or many rows; only the icon changes.
                        if (animationList > 1) {
                            learning_together = mActivity.getResources().getString(R.string.learning_together);
                            learningTogetherIcon = R.mipmap.ic_gk_download_c;
                        } else {
                            learning_together = mActivity.getResources().getString(R.string.learning_together);
                            learningTogetherIcon = R.drawable.play_button_animation;
                        }
                        dbHelper.insertDashBoardData(learning_together, learningTogetherIcon, R.color.colorAnimation, R.drawable.rounded_animation_dialog, R.color.colorAnimationShadow);
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_COMPREHENSION) || dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_GRAMMAR) || dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_VOCABULARY) || dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_EXERCISE)) {
                    // EX_FLAG makes the four exercise-like types share a single tile.
                    if (!EX_FLAG) {
                        String exercise;
                        // The plural label is used when the helper's exercise data list has more
                        // than one entry.
                        if (dbHelper.getExerciseDataList().size() > 1) {
                            exercise = mActivity.getResources().getString(R.string.exercises);
                        } else {
                            exercise = mActivity.getResources().getString(R.string.exercise);
                        }

                        dbHelper.insertDashBoardData(exercise, R.mipmap.ic_dashboard_exercise, R.color.colorExercise, R.drawable.rounded_exercise_dialog, R.color.colorExerciseShadow);
                        EX_FLAG = true;
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_EXPERIMENT)) {
                    // Experiments are counted through getAnimationList as well, because
                    // DataComputationType1 stores them as animation rows under their type.
                    int experimentList = dbHelper.getAnimationList(dObject.get(ResponseString.DASHBOARD_TYPE).toString()).size();
                    if (experimentList > 0) {
                        String experiment;
                        int experimentIcon;
                        if (experimentList > 1) {
                            experiment = mActivity.getResources().getString(R.string.experiments);
                            experimentIcon = R.mipmap.ic_gk_download_c;
                        } else {
                            experiment = mActivity.getResources().getString(R.string.experiment);
                            experimentIcon = R.drawable.play_button_experiment;
                        }
                        dbHelper.insertDashBoardData(experiment, experimentIcon, R.color.colorExperiment, R.drawable.rounded_experiment_dialog, R.color.colorExperimentShadow);
                    }
                }
                // Added without counting rows, so the tile appears even when parsing the
                // pronunciation questions failed.
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_PRONUNCIATION)) {
                    String pronunciation = mActivity.getResources().getString(R.string.pronunciation);
                    dbHelper.insertDashBoardData(pronunciation, R.mipmap.ic_dashboard_pronunciation, R.color.colorPronunciation, R.drawable.rounded_pronunciation_dialog, R.color.colorPronunciationShadow);
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_SLIDE_SHOW)) {
                    // Image-based tiles count the saved image-list records for the type, not the
                    // individual images.
                    int slideShowList = dbHelper.getReplicasDataList(ResponseString.DASHBOARD_SLIDE_SHOW).size();
                    if (slideShowList > 0) {
                        String slideShow = mActivity.getResources().getString(R.string.slide_show);
                        dbHelper.insertDashBoardData(slideShow, R.mipmap.ic_dashboard_slide_show, R.color.colorSlideShow, R.drawable.rounded_slide_show_dialog, R.color.colorSlideShowShadow);
                    }
                }
                // GIF items get the picture_fun label and reuse the diagram icon and colours.
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_GIF)) {
                    int diagramList = dbHelper.getReplicasDataList(ResponseString.DASHBOARD_GIF).size();
                    if (diagramList > 0) {
                        String diagram = mActivity.getResources().getString(R.string.picture_fun);
                        dbHelper.insertDashBoardData(diagram, R.mipmap.digram, R.color.colorDiagram, R.drawable.rounded_diagram_dialog, R.color.colorDiagramShadow);
                    }
                }
                // Bio-scope items reuse the slide-show label style, icon and colours, with their
                // own label.
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_BIO_SCOPE)) {
                    int slideShowList = dbHelper.getReplicasDataList(ResponseString.DASHBOARD_BIO_SCOPE).size();
                    if (slideShowList > 0) {
                        String slideShow = mActivity.getResources().getString(R.string.bio_scope);
                        dbHelper.insertDashBoardData(slideShow, R.mipmap.ic_dashboard_slide_show, R.color.colorSlideShow, R.drawable.rounded_slide_show_dialog, R.color.colorSlideShowShadow);
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_DIAGRAM)) {
                    int diagramList = dbHelper.getReplicasDataList(ResponseString.DASHBOARD_DIAGRAM).size();
                    if (diagramList > 0) {
                        String diagram = mActivity.getResources().getString(R.string.diagram);
                        dbHelper.insertDashBoardData(diagram, R.mipmap.digram, R.color.colorDiagram, R.drawable.rounded_diagram_dialog, R.color.colorDiagramShadow);
                    }
                }

                // Added without checking whether spell questions were stored.
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_SPELL_O_FUN)) {
                     String spellOFun = mActivity.getResources().getString(R.string.spellOFun);
                        dbHelper.insertDashBoardData(spellOFun, R.mipmap.ic_dashboard_spell_o_fun, R.color.colorSpellOFun, R.drawable.rounded_spellofun_dialog, R.color.colorSpellOFunShadow);
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_INFOGRAPHIC)) {
                    int infoGraphicList = dbHelper.getReplicasDataList(ResponseString.DASHBOARD_INFOGRAPHIC).size();
                    if (infoGraphicList > 0) {
                        String infoGraphic = mActivity.getResources().getString(R.string.infographic);
                        dbHelper.insertDashBoardData(infoGraphic, R.mipmap.infographics_c, R.color.colorInfoGraphic, R.drawable.rounded_infographic_dialog, R.color.colorInfoGraphicShadow);
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_AROUND_THE_WORLD)) {
                    int aroundWorldList = dbHelper.getAnimationList(dObject.get(ResponseString.DASHBOARD_TYPE).toString()).size();
                    if (aroundWorldList > 0) {
                        String aroundTheWorld;
                        int aroundWorldIcon;
                        if (aroundWorldList > 1) {
                            aroundTheWorld = mActivity.getResources().getString(R.string.aroundTheWorlds);
                            aroundWorldIcon = R.mipmap.around;
                        } else {
                            aroundTheWorld = mActivity.getResources().getString(R.string.aroundTheWorld);
                            aroundWorldIcon = R.drawable.play_button_around;
                        }
                        dbHelper.insertDashBoardData(aroundTheWorld, aroundWorldIcon, R.color.colorAroundWorld, R.drawable.rounded_around_world_dialog, R.color.colorAroundWorldShadow);
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_EXPLAINER_VIDEO) || dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.EXPLAINER_VIDEO) || dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.EXPLAINERVIDEO)) {
                    // The same underscore-to-space rule used when storing, so the count looks up
                    // the stored type.
                    String explainer_video = dObject.get(ResponseString.DASHBOARD_TYPE).toString();
                    if (explainer_video.equals(ResponseString.EXPLAINER_VIDEO) || explainer_video.equals(ResponseString.EXPLAINERVIDEO)) {
                        explainer_video = explainer_video.replace("_", " ");
                    }
                    if (explainer_video.equals(ResponseString.EXPERIMENT)) {
                        explainer_video = ResponseString.DASHBOARD_EXPERIMENT;
                    }
                    int explainerVideoList = dbHelper.getAnimationList(explainer_video).size();
                    if (explainerVideoList > 0) {
                        String explainerVideo;
                        int explainerIcon;
                        if (explainerVideoList > 1) {
                            explainerVideo = mActivity.getResources().getString(R.string.explainer_videos);
                            explainerIcon = R.mipmap.explainer;
                        } else {
                            explainerVideo = mActivity.getResources().getString(R.string.explainer_video);
                            explainerIcon = R.drawable.play_button_explainer;
                        }
                        dbHelper.insertDashBoardData(explainerVideo, explainerIcon, R.color.colorExplainer, R.drawable.rounded_explainer_dialog, R.color.colorExplainerShadow);
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.WE_SAY)) {
                    String explainer_video = dObject.get(ResponseString.DASHBOARD_TYPE).toString();
                    // The stored type is used as given; this type gets no underscore replacement
                    // when stored or counted.
                    int explainerVideoList = dbHelper.getAnimationList(explainer_video).size();
                    if (explainerVideoList > 0) {
                        String explainerVideo;
                        int explainerIcon;
                        if (explainerVideoList > 1) {
                            explainerVideo = mActivity.getResources().getString(R.string.we_say_videos);
                            explainerIcon = R.mipmap.explainer;
                        } else {
                            explainerVideo = mActivity.getResources().getString(R.string.we_say_videos);
                            explainerIcon = R.drawable.play_button_explainer;
                        }
                        dbHelper.insertDashBoardData(explainerVideo, explainerIcon, R.color.colorExplainer, R.drawable.rounded_explainer_dialog, R.color.colorExplainerShadow);
                    }
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_QUICK_MATHS)) {
                    int quickMathsList = dbHelper.getAnimationList(dObject.get(ResponseString.DASHBOARD_TYPE).toString()).size();
                    if (quickMathsList > 0) {
                        String quickMaths;
                        int quickMathsIcon;
                        // Same label for one or many rows; only the icon differs.
                        if (quickMathsList > 1) {
                            quickMaths = mActivity.getResources().getString(R.string.quick_maths);
                            quickMathsIcon = R.mipmap.ic_gk_download_c;
                        } else {
                            quickMaths = mActivity.getResources().getString(R.string.quick_maths);
                            quickMathsIcon = R.drawable.play_button_animation;
                        }
                        dbHelper.insertDashBoardData(quickMaths, quickMathsIcon, R.color.colorAnimation, R.drawable.rounded_animation_dialog, R.color.colorAnimationShadow);
                    }
                }
                // The PDF tile is always added. Its label is R.string.pdf for the PDF type and
                // R.string.Additional_content for additional content; PdfListActivity picks the
                // list by that label.
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_PDF) || dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.ADDITIONAL_CONTENT)) {
                    String pdf;
                    if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DASHBOARD_PDF)) {
                        pdf = mActivity.getResources().getString(R.string.pdf);
                    } else {
                        pdf = mActivity.getResources().getString(R.string.Additional_content);
                    }
                    dbHelper.insertDashBoardData(pdf, R.drawable.exercise_pdf, R.color.colorExercise, R.drawable.rounded_exercise_dialog, R.color.colorExerciseShadow);
                }
                if (dObject.get(ResponseString.DASHBOARD_TYPE).equals(ResponseString.DICTIONARY)) {
                    // The label is the type constant itself, not a string resource, so it is not
                    // localised.
                    String dictionary = ResponseString.DICTIONARY;
                    dbHelper.insertDashBoardData(dictionary, R.drawable.dictionary, R.color.colorExercise, R.drawable.rounded_exercise_dialog, R.color.colorExerciseShadow);
                }
            }
            // Compared ignoring case, so "y" also adds the colouring tile. It is added after the
            // loop, so it always comes last.
            if (ResponseString.HAVE_PICTURE_FUN.equalsIgnoreCase("Y")) {
                String diagram = mActivity.getResources().getString(R.string.let_us_colour);
                dbHelper.insertDashBoardData(diagram, R.mipmap.coloring, R.color.colorSlideShow, R.drawable.rounded_slide_show_dialog, R.color.colorSlideShowShadow);
            }
        } catch (JSONException e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }

    /**
     * Reads the conversation practice questions from the conversation json in storage.
     *
     * @param classNumber index of the conversation set to read
     * @param mActivity from which the call is been made
     * @return questions of the conversation practice of that set
     */
    public List<QuestionBean> jsonConversation(Activity mActivity,int classNumber){

        // A new list on every call; the method never returns null.
        List<QuestionBean> exerciseList=new ArrayList<>();
        String jso_n = ""; //json content which is to be parsed

        exerciseList.clear();
        String parsekeyword = ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS+"conversation.json";//location

        // Uses the Activity parameter, which hides the field of the same name, to load
        // conversation.json from the chapters folder.
        jso_n = Utils.loadJSONFromStorage(parsekeyword,mActivity);

        try{
            JSONObject jObject=new JSONObject(jso_n);
            JSONArray conversationSets=jObject.getJSONArray(ResponseString.CONVERSATION_SETS);
            // classNumber is a zero-based index into conversationSets. An index out of range
            // throws before the loop, and the method returns an empty list.
            JSONObject presentSet=conversationSets.getJSONObject(classNumber);
            JSONObject practiceObject=presentSet.getJSONObject(ResponseString.CONVERSATION_PRACTICE);
            JSONArray dashboard_item=practiceObject.getJSONObject(ResponseString.DASHBOARD_ITEM)
                    .getJSONArray(ResponseString.QUESTIONS_ARRAY);

            // Questions are built directly into QuestionBean objects, with no database staging,
            // using the same 1-based numbering and letter prefixes as mStoreExerciseData.
            for(int j=0;j<dashboard_item.length();j++){

                JSONObject jObject1 = dashboard_item.getJSONObject(j);
                String heading = jObject1.optString(ResponseString.HEAD);
                String number = (j + 1) + "";
                String imageLink = jObject1.optString(ResponseString.IMAGE_LINK);
                String question = jObject1.optString(ResponseString.QUESTION);
                String correctAnswer = jObject1.optString(ResponseString.CORRECT_ANSWER);

                List<String> mAnswersList = new ArrayList<>();
                JSONArray mAnswerChoicesArray = jObject1.getJSONArray(ResponseString.ANSWER_CHOICES);
                for (int k = 0; k < mAnswerChoicesArray.length(); k++) {
                    String answerChoices = mAnswerChoicesArray.optString(k);
                    mAnswersList.add(CHARACTER_ARRAY[k] + " " + answerChoices);
                    // As in mStoreExerciseData, an exact match rewrites the answer to its prefixed
                    // form, and the last match wins.
                    if (answerChoices.equals(correctAnswer)) {
                        correctAnswer = CHARACTER_ARRAY[k] + " " + answerChoices;
                    }
                }
                QuestionBean mQuestionBean = new QuestionBean(heading, number, question, mAnswersList, correctAnswer, imageLink);
                exerciseList.add(mQuestionBean);
            }
        }

        catch(Exception e){
            // An error part way through is logged and the questions built before it are still
            // returned.
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
        return exerciseList;

    }

    /**
     * For the speak content of the conversation part
     * @param mActivity from which the request is been made
     * @param classNumber index of the conversation set to read
     * @return list holding a SpeakBean with the situation list and speak text
     */
    public List<SpeakBean> jsonConversationSpeak(Activity mActivity,int classNumber){

        // Returns at most one SpeakBean: the situations and speak text of the chosen set. Any
        // error gives an empty list.
        List<SpeakBean> speakBeanList=new ArrayList<>();

        String jso_n = ""; //json content which is to be parsed

        speakBeanList.clear();
        String parsekeyword = ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS+"conversation.json";

        jso_n = Utils.loadJSONFromStorage(parsekeyword,mActivity);

        try {

            JSONObject jObject = new JSONObject(jso_n);
            JSONArray conversationSets = jObject.getJSONArray("conversationSets");
            // Same zero-based set index as jsonConversation; here the keys are written as literal
            // strings.
            JSONObject presentSet = conversationSets.getJSONObject(classNumber);
            JSONObject speakObject = presentSet.getJSONObject("speakConversation");
            SpeakBean speakObj = new SpeakBean();
            int j;
            List<String> mSituationlist = new ArrayList<>();
            JSONArray situation = speakObject.getJSONArray("Situation");
            // Situations are copied in order. Entries that are not strings are converted to text
            // by optString.
            for (j = 0; j < situation.length(); j++) {
                String situation_value = situation.optString(j);
                mSituationlist.add(situation_value);
            }
            speakObj.setSituationList(mSituationlist);
            speakObj.setSpeakText(speakObject.optString("speakText"));
            // Added only after the whole situation array has been read, so a failure never leaves
            // a half-built bean in the list.
            speakBeanList.add(speakObj);

        }
        catch(Exception e){
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }

        return speakBeanList;
    }

    /**
     * Refills the parent animation table from a response: only animation-type items are stored,
     * with their file names taken from the links.
     */
    public void parentCornerDataParsing(String jsonResponse) {
         // Clears the table before parsing, so an invalid response leaves it empty, and a failure
         // part way leaves only the rows read before it.
         dbHelper.deleteParentAnimationData();
        try{
            JSONObject jObject= new JSONObject(jsonResponse);
            JSONArray array=jObject.getJSONArray(ResponseString.DASHBOARD_ITEMS);
            for(int i=0;i<array.length();i++){
                JSONObject jObject1=array.getJSONObject(i);
                // The item array is read before the type is checked, so an item of any type whose
                // DASHBOARD_ITEM is not an array ends the loop.
                JSONArray jObjectArray=jObject1.getJSONArray(ResponseString.DASHBOARD_ITEM);
                String dashboard_type=jObject1.optString(ResponseString.DASHBOARD_TYPE);
                if(dashboard_type.equals(ResponseString.DASHBOARD_ANIMATION)) {
                    for (int j = 0; j < jObjectArray.length(); j++) {
                        JSONObject jObject11 = jObjectArray.getJSONObject(j);
                        String item_name =jObject11.optString(ResponseString.ITEM_NAME);
                        String video_link = jObject11.optString(ResponseString.VIDEO_LINK);
                        // Same last-path-segment rule as the chapter parser: "videos/p1.mp4" gives
                        // "p1.mp4".
                        String[] split = video_link.split("\\/");
                        String fileName = split[split.length - 1];
                        dbHelper.insertParentAnimationData(item_name, video_link, fileName);
                    }
                }
               }
        }
        catch(Exception e){
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }
    /**
     * Parses every wheel theme. Each media, exercise or image item is stored in the wheel tables
     * together with a wheel row that links theme, type, item name and the theme's colour.
     */
    private void mDashboardDataWheel(JSONArray wheelThemesArray) {
        // Five colours, picked by theme position: theme 0 uses wheelitemone and theme 4 uses
        // wheelitemfive. A sixth theme's first wheel row indexes past the array, and that
        // exception passes the JSONException catch and is logged by doInBackground.
        int[] colorsTheme= new int[5];
        Resources res = mActivity.getResources();
        colorsTheme[0]=res.getColor(R.color.wheelitemone);
        colorsTheme[1]=res.getColor(R.color.wheelitemtwo);
        colorsTheme[2]=res.getColor(R.color.wheelitemthree);
        colorsTheme[3]=res.getColor(R.color.wheelitemfour);
        colorsTheme[4]=res.getColor(R.color.wheelitemfive);
        try {
            for (int i = 0; i < wheelThemesArray.length(); i++) {
                JSONObject jObject = wheelThemesArray.getJSONObject(i);
                String theme_name = jObject.optString(ResponseString.WHEEL_THEME_NAME);
                // Each theme needs a DASHBOARD_ITEMS array; a missing one throws, and the
                // remaining themes are skipped.
                JSONArray arrayThemeItem = jObject.getJSONArray(ResponseString.DASHBOARD_ITEMS);
                for (int j = 0; j < arrayThemeItem.length(); j++) {
                    JSONObject jObject1 = arrayThemeItem.getJSONObject(j);
                    String dashboard_type = jObject1.optString(ResponseString.DASHBOARD_TYPE);
                    JSONArray jObjectArray1 = jObject1.getJSONArray(ResponseString.DASHBOARD_ITEM);

                    if (dashboard_type.equals(ResponseString.DASHBOARD_ANIMATION) || dashboard_type.equals(ResponseString.LEARNING_TOGETHER)
                            || dashboard_type.equals(ResponseString.DASHBOARD_EXPLAINER_VIDEO) || dashboard_type.equals(ResponseString.EXPLAINER_VIDEO)
                            || dashboard_type.equals(ResponseString.DASHBOARD_EXPERIMENT) || dashboard_type.equals(ResponseString.DASHBOARD_AROUND_THE_WORLD)
                            || dashboard_type.equals(ResponseString.WE_SAY) || dashboard_type.equals(ResponseString.DASHBOARD_QUICK_MATHS)) {

                        // Same underscore replacement as the chapter parser, so wheel rows and
                        // wheel animation rows use the same type text.
                        if (dashboard_type.equals(ResponseString.EXPLAINER_VIDEO)) {
                            dashboard_type = dashboard_type.replace("_", " ");
                        }
                        if (dashboard_type.equals(ResponseString.EXPERIMENT)) {
                            dashboard_type = ResponseString.DASHBOARD_EXPERIMENT;
                        }
                        for (int k = 0; k < jObjectArray1.length(); k++) {
                            JSONObject jObject2 = jObjectArray1.getJSONObject(k);
                            String item_name = jObject2.optString(ResponseString.ITEM_NAME);
                            String video_link = jObject2.optString(ResponseString.VIDEO_LINK);
                            String[] split = video_link.split("\\/");
                            String fileName = split[split.length - 1];
                            // The media row and its wheel row are written together, so each video
                            // appears on the wheel under its theme.
                            dbHelper.insertWheelAnimationData(dashboard_type, item_name, video_link, fileName);
                            dbHelper.insertWheelData(theme_name, dashboard_type, item_name,colorsTheme[i]);

                        }
                    } else if (dashboard_type.equals(ResponseString.DASHBOARD_EXERCISE)) {
                        // Each exercise element has its own try; a failure skips that element's
                        // wheel row as well as its remaining arrays.
                        for (int k = 0; k < jObjectArray1.length(); k++) {
                            try {
                                JSONObject jObject11 = jObjectArray1.getJSONObject(k);
                                String item_name = jObject11.optString(ResponseString.ITEM_NAME);
                                if (jObject11.has(ResponseString.QUESTIONS_ARRAY)) {
                                    JSONArray questions_array = jObject11.getJSONArray(ResponseString.QUESTIONS_ARRAY);
                                    mStoreWheelExerciseData(item_name, ResponseString.QUESTIONS_ARRAY, questions_array);

                                }
                                if (jObject11.has(ResponseString.MCQ_QUESTIONS_ARRAY)) {
                                    JSONArray mcq_questions_array = jObject11.getJSONArray(ResponseString.MCQ_QUESTIONS_ARRAY);
                                    mStoreWheelExerciseData(item_name, ResponseString.MCQ_QUESTIONS_ARRAY, mcq_questions_array);
                                }
                                if (jObject11.has(ResponseString.TYPING_QUESTIONS_ARRAY)) {
                                    JSONArray typing_questions_array = jObject11.getJSONArray(ResponseString.TYPING_QUESTIONS_ARRAY);
                                    mStoreWheelExerciseData(item_name, ResponseString.TYPING_QUESTIONS_ARRAY, typing_questions_array);
                                }
                                // Written after the question arrays, so the wheel row points to an
                                // item whose exercises were stored first.
                                dbHelper.insertWheelData(theme_name, dashboard_type, item_name,colorsTheme[i]);
                            } catch (JSONException e) {
                                AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
                            }
                        }

                    } else if (dashboard_type.equals(ResponseString.DASHBOARD_SLIDE_SHOW) || dashboard_type.equals(ResponseString.DASHBOARD_DIAGRAM) || dashboard_type.equals(ResponseString.DASHBOARD_INFOGRAPHIC) ||
                            dashboard_type.equals(ResponseString.DASHBOARD_LUCKY_WHEEL) || dashboard_type.equals(ResponseString.DASHBOARD_BIO_SCOPE)){
                        for (int k = 0; k < jObjectArray1.length(); k++) {
                            JSONObject jObject11 = jObjectArray1.getJSONObject(k);
                            String item_name = jObject11.optString(ResponseString.ITEM_NAME);
                            JSONArray images_links = jObject11.getJSONArray(ResponseString.IMAGE_LINKS_ARRAY);
                            for (int l = 0; l < images_links.length(); l++) {
                                String imageLink = images_links.optString(l);
                                dbHelper.insertWheelReplicaData(item_name, imageLink);
                            }
                            // Same staging pattern as the chapter replicas, using the wheel
                            // staging table, which is cleared after every element.
                            List<String> replicaList = dbHelper.getWheelReplicaList();
                            dbHelper.insertWheelReplicasData(dashboard_type, item_name, new Gson().toJson(replicaList));
                            dbHelper.deleteWheelReplicaData();
                            dbHelper.insertWheelData(theme_name, dashboard_type, item_name,colorsTheme[i]);
                        }

                    }
                }
            }
        }
        catch (JSONException e) {

            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }
    /**
     * Wheel version of mStoreExerciseData, writing to the wheel exercise tables with the same
     * numbering and letter prefixes. Only the plain typing array skips choices, since the wheel
     * parser never passes paid arrays.
     */
    private void mStoreWheelExerciseData(String item_name, String array_name, JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObject = jsonArray.getJSONObject(i);
                String heading = jObject.optString(ResponseString.HEAD);
                String number = (i + 1) + "";
                String imageLink = jObject.optString(ResponseString.IMAGE_LINK);
                String question = jObject.optString(ResponseString.QUESTION);
                String correctAnswer = jObject.optString(ResponseString.CORRECT_ANSWER);
                List<String> mAnswersList = null;
                if (!(array_name.equals(ResponseString.TYPING_QUESTIONS_ARRAY))) {
                    mAnswersList = new ArrayList<>();
                    JSONArray mAnswerChoicesArray = jObject.getJSONArray(ResponseString.ANSWER_CHOICES);
                    for (int j = 0; j < mAnswerChoicesArray.length(); j++) {
                        String answerChoices = mAnswerChoicesArray.optString(j);
                        mAnswersList.add(CHARACTER_ARRAY[j] + " " + answerChoices);
                        if (answerChoices.equals(correctAnswer)) {
                            correctAnswer = CHARACTER_ARRAY[j] + " " + answerChoices;
                        }
                    }
                }
                // Choices are stored as a Gson string; typing questions store the text "null".
                dbHelper.insertWheelExerciseData(heading, number, question, new Gson().toJson(mAnswersList), correctAnswer, imageLink);
            }
            List<QuestionBean> list = dbHelper.getWheelExerciseList();
            dbHelper.insertWheelExercisesData(array_name, item_name, new Gson().toJson(list));
            // Clears the wheel staging table so the next array starts empty.
            dbHelper.deleteWheelExerciseData();
        } catch (JSONException e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }
    /**
     * Loads the wheel file, fills the wheel tables through mDashboardDataWheel, then opens
     * WheelViewActivity with the subject and chapter name. The wheel tables are cleared by
     * mWheelDataComputation before this task is queued.
     */
    private class WheelDataComputationExecute extends AsyncTask<String, Void, String> {
        private String mResultJson;
        private String mResultSubject;
        private String mChapterName;
        private Intent mIntent;
        private String fileFolderName;
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(mActivity,R.style.full_screen_dialog) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.dialog_full_screen_progress);
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                }
            };
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The wheel file name is fixed by ResponseString.WHEEL_JSON in the chapters folder and
            // does not depend on the selected book.
            mResultJson = Utils.loadJSONFromStorage(ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS + ResponseString.WHEEL_JSON, mActivity);
            try {
                JSONObject mJsonObject = new JSONObject(mResultJson);
                // A file without WHEEL_THEMES_ARRAY throws here, before subject and chapter are
                // read, so both stay null.
                JSONArray wheelThemesArray = new JSONObject(mResultJson).getJSONArray(ResponseString.WHEEL_THEMES_ARRAY);
                mResultSubject = mJsonObject.optString(ResponseString.SUBJECT);
                mChapterName= mJsonObject.optString(ResponseString.CHAPTER_NAME);
                // Runs on the background thread; database writes happen here, and no views are
                // touched.
                mDashboardDataWheel(wheelThemesArray);

            } catch (Exception e) {

                AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strings) {
            if (dialog !=null ){
                dialog.dismiss();
            }
            // WheelViewActivity starts even after a failed parse; its subject and chapter extras
            // may then be null.
            mIntent = new Intent(mActivity, WheelViewActivity.class);
            mIntent.putExtra(ResponseString.WHEEL_SUBJECT,mResultSubject);
            mIntent.putExtra(ResponseString.WHEEL_CHAPTER,mChapterName);
            mActivity.startActivity(mIntent);
            mActivity.finish();

        }
    }

    /**
     * Fills the parent animation table from a theme list: each entry's chapter name becomes the
     * item name and its chapter id fills the link column. Because it shares the table with
     * parentCornerDataParsing, each call erases rows written by the other.
     */
    public void themeDataParsing(String jsonResponse) {
        dbHelper.deleteParentAnimationData();
        try{
            JSONObject jObject= new JSONObject(jsonResponse);
            JSONArray dataArray=jObject.getJSONArray(ResponseString.DATA);
            for(int i=0;i<dataArray.length();i++){
                JSONObject jObject1=dataArray.getJSONObject(i);
                    String item_name =jObject1.optString(ResponseString.CHAPTER_NAME_THEME);
                    // The id is split on "/" like a link. An id with no slash becomes its own file
                    // name, so "42" gives "42".
                    String video_link = jObject1.optString(ResponseString.CHAPTER_ID);
                    String[] split = video_link.split("\\/");
                    String fileName = split[split.length - 1];
                    dbHelper.insertParentAnimationData(item_name, video_link, fileName);
            }
        }
        catch(Exception e){
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }
}
