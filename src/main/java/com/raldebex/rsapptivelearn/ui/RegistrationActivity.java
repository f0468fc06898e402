package com.raldebex.rsapptivelearn.ui;

import static com.raldebex.rsapptivelearn.model.ResponseCode.BOOKS_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.CITY_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.CLASS_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.LIVE_OR_TESTING;
import static com.raldebex.rsapptivelearn.model.ResponseCode.MCM_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.STATE_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseString.ANDROID;
import static com.raldebex.rsapptivelearn.model.ResponseString.ANDROID_API;
import static com.raldebex.rsapptivelearn.model.ResponseString.ANDROID_API_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_CODE;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_VERSION;
import static com.raldebex.rsapptivelearn.model.ResponseString.BLANK;
import static com.raldebex.rsapptivelearn.model.ResponseString.IS_LIVE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REGISTER;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_DEVICE_ID;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_DEVICE_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_DEVICE_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_EMAIL;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_MOBILE;
import static com.raldebex.rsapptivelearn.model.ResponseString.SELECTED_CLASS;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_CITY;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_CLASS_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_SCHOOL_CODE;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_SCHOOL_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_STATE;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.CityDetails;
import com.raldebex.rsapptivelearn.bean.StateDetails;
import com.raldebex.rsapptivelearn.databinding.ActivityRegistrationScreenBinding;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.helper.RegistrationTaskHelper;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.services.UrlService;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration form. State, city, school and class are picked from the searchable list dialogs;
 * each pick fetches the list of the next field. Register first fetches the books of the chosen
 * class, stores the user, then RegistrationTaskHelper sends the registration and opens the book
 * shelf.
 */
public class RegistrationActivity extends BaseActivity {

    private ActivityRegistrationScreenBinding binding;
    private String mStateCode = BLANK, mSchoolName = BLANK, mSchoolCode = BLANK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCommonUtils.screenEdgeToEdge(this, binding.getRoot());

        // The pickers write into these fields, so they take taps but no typing.
        binding.etState.setFocusable(false);
        binding.etCity.setFocusable(false);
        binding.etSchool.setFocusable(false);
        binding.etClass.setFocusable(false);

        binding.etState.setOnClickListener(view -> {
            ArrayList<String> states = new ArrayList<>();
            for (StateDetails state : dbHelper.getStateList()) {
                states.add(state.getStateName());
            }
            mShowDialog.mFillSimpleSpinner(this, binding.etState, states, "State");
        });
        binding.etCity.setOnClickListener(view -> {
            ArrayList<String> cities = new ArrayList<>();
            for (CityDetails city : dbHelper.getCityList()) {
                cities.add(city.getCityName());
            }
            mShowDialog.mFillSimpleSpinner(this, binding.etCity, cities, "City");
        });
        binding.etSchool.setOnClickListener(view -> mShowDialog.mFillSimpleSpinnerSchool(this, binding.etSchool, dbHelper.getSchoolListTop5(BLANK), "School", dbHelper));
        binding.etClass.setOnClickListener(view -> mShowDialog.mFillSimpleSpinner(this, binding.etClass, new ArrayList<>(dbHelper.getClassList()), "Class"));

        // A pick clears the fields below it and fetches the next list.
        binding.etState.addTextChangedListener(new PickWatcher(binding.etState, () -> {
            binding.etCity.setText(BLANK);
            binding.etSchool.setText(BLANK);
            binding.etClass.setText(BLANK);
            mStateCode = dbHelper.getStateCode(binding.etState.getText().toString());
            try {
                JSONObject postData = mAppData();
                postData.put(USER_STATE, mStateCode);
                if (mRequest(UrlService.CITY_LIST, CITY_LIST, postData)) {
                    binding.mCityLoadingButton.startLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
        binding.etCity.addTextChangedListener(new PickWatcher(binding.etCity, () -> {
            binding.etSchool.setText(BLANK);
            binding.etClass.setText(BLANK);
            try {
                JSONObject postData = mAppData();
                postData.put(USER_STATE, mStateCode);
                postData.put(USER_CITY, binding.etCity.getText().toString());
                if (mRequest(UrlService.MCM_LIST, MCM_LIST, postData)) {
                    binding.mSchoolLoadingButton.startLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
        binding.etSchool.addTextChangedListener(new PickWatcher(binding.etSchool, () -> {
            binding.etClass.setText(BLANK);
            // School rows read "name\nAddress:- address"; "Preschool" and "Others" have no code.
            String[] school = binding.etSchool.getText().toString().split("\nAddress:- ");
            mSchoolName = school[0];
            mSchoolCode = school.length > 1 ? dbHelper.getSchoolCode(mStateCode, binding.etCity.getText().toString(), school[0], school[1]) : BLANK;
            try {
                JSONObject postData = mAppData();
                postData.put(USER_SCHOOL_CODE, mSchoolCode);
                if (mRequest(UrlService.CLASS_LIST, CLASS_LIST, postData)) {
                    binding.mClassLoadingButton.startLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));

        binding.btnRegister.setOnClickListener(view -> mRegister());
        binding.tvTermsPolicy.setOnClickListener(view -> mShowDialog.termsPrivacyPolicy(this));
        binding.tvSignupText.setOnClickListener(view -> startActivity(new Intent(this, Login.class)));

        // SplashScreen fetches the states only for users who are not registered yet.
        if (dbHelper.isStateListDataEmpty()) {
            try {
                mRequest(UrlService.STATE_LIST, STATE_LIST, mAppData());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private JSONObject mAppData() throws JSONException {
        JSONObject postData = new JSONObject();
        postData.put(ANDROID_API, pHelper.getString(ANDROID_API, BLANK));
        postData.put(ANDROID_API_NAME, pHelper.getString(ANDROID_API_NAME, BLANK));
        postData.put(APP_VERSION, pHelper.getString(APP_VERSION, BLANK));
        postData.put(APP_TYPE, pHelper.getString(APP_TYPE, BLANK));
        return postData;
    }

    /**
     * Returns whether the request was sent, so the caller shows its loading button only then.
     */
    private boolean mRequest(String path, int requestCode, JSONObject postData) {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                new VolleyService(this, UrlService.BASE_URL + path, requestCode,
                        VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                        VolleyService.RESPONSE.JSONOBJECT, 1);
                return true;
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
        return false;
    }

    private boolean mRequired(EditText editText, String error) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(error);
            return false;
        }
        return true;
    }

    /**
     * Checks the form, then fetches the books of the chosen class (as RegisteredClassActivity
     * does); the registration itself is sent once they are stored.
     */
    private void mRegister() {
        if (!mRequired(binding.etName, "Please enter name")
                || !mRequired(binding.etState, "Please select state")
                || !mRequired(binding.etCity, "Please select city")
                || !mRequired(binding.etSchool, "Please select school")
                || !mRequired(binding.etClass, "Please select class")) {
            return;
        }
        if (!Utils.mobileValidator(binding.etMobile.getText().toString())) {
            binding.etMobile.setError("Please enter valid mobile number");
            return;
        }
        String email = binding.etEmail.getText().toString().trim();
        if (!email.isEmpty() && !Utils.emailValidator(email)) {
            binding.etEmail.setError("Please enter valid email address");
            return;
        }
        try {
            JSONObject postData = mAppData();
            postData.put(SELECTED_CLASS, binding.etClass.getText().toString());
            postData.put(IS_LIVE, LIVE_OR_TESTING);
            postData.put(REG_DEVICE_ID, Utils.getAndroidId(getApplicationContext()));
            if (mRequest(UrlService.BOOKS_LIST, BOOKS_LIST, postData)) {
                binding.btnRegister.startLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onParseSuccess(int requestCode) {
        if (requestCode == CITY_LIST) {
            binding.mCityLoadingButton.reset();
        } else if (requestCode == MCM_LIST) {
            binding.mSchoolLoadingButton.reset();
        } else if (requestCode == CLASS_LIST) {
            binding.mClassLoadingButton.reset();
        } else if (requestCode == BOOKS_LIST) {
            String className = binding.etClass.getText().toString();
            String email = binding.etEmail.getText().toString().trim();
            pHelper.setBoolean(REGISTER, true);
            pHelper.setString(SELECTED_CLASS, className);
            pHelper.setString(USER_NAME, binding.etName.getText().toString().trim());
            pHelper.setString(USER_CLASS_NAME, className);
            pHelper.setString(USER_SCHOOL_NAME, mSchoolName);
            pHelper.setString(USER_SCHOOL_CODE, mSchoolCode);
            if (!email.isEmpty()) {
                pHelper.setString(REG_EMAIL, email);
            }

            List<NameValuePair> param = new ArrayList<>();
            param.add(new BasicNameValuePair(APP_TYPE, APP_CODE));
            param.add(new BasicNameValuePair(USER_NAME, binding.etName.getText().toString().trim()));
            param.add(new BasicNameValuePair(REG_MOBILE, binding.etMobile.getText().toString()));
            param.add(new BasicNameValuePair(REG_EMAIL, email));
            param.add(new BasicNameValuePair(USER_STATE, mStateCode));
            param.add(new BasicNameValuePair(USER_CITY, binding.etCity.getText().toString()));
            param.add(new BasicNameValuePair(USER_SCHOOL_CODE, mSchoolCode));
            param.add(new BasicNameValuePair(USER_SCHOOL_NAME, mSchoolName));
            param.add(new BasicNameValuePair(USER_CLASS_NAME, className));
            param.add(new BasicNameValuePair("section", binding.etSection.getText().toString().trim()));
            param.add(new BasicNameValuePair(REG_DEVICE_ID, Utils.getAndroidId(getApplicationContext())));
            param.add(new BasicNameValuePair(REG_DEVICE_NAME, Utils.getDeviceName()));
            param.add(new BasicNameValuePair(REG_DEVICE_TYPE, ANDROID));
            // Sends the registration, then opens BookSelectionActivity and finishes this screen.
            new RegistrationTaskHelper(this, this, param, binding.btnRegister).execute();
        }
    }

    @Override
    public void onParseError(int requestCode) {
        if (requestCode == CITY_LIST) {
            binding.mCityLoadingButton.reset();
        } else if (requestCode == MCM_LIST) {
            binding.mSchoolLoadingButton.reset();
        } else if (requestCode == CLASS_LIST) {
            binding.mClassLoadingButton.reset();
        } else if (requestCode == BOOKS_LIST) {
            binding.btnRegister.reset();
        }
    }

    /**
     * Runs the action after a pick; clearing a field (empty text) fetches nothing.
     */
    private static class PickWatcher implements TextWatcher {
        private final EditText mEditText;
        private final Runnable mOnPicked;

        PickWatcher(EditText editText, Runnable onPicked) {
            mEditText = editText;
            mOnPicked = onPicked;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mEditText.setError(null);
            if (s.length() > 0) {
                mOnPicked.run();
            }
        }
    }
}
