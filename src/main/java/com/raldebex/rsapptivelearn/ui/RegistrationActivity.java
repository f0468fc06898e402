/*
 * Drives a cascade of server lookups: choosing a state fetches cities, choosing a city fetches
 * schools, and choosing a school fetches classes. Each choice also blanks the fields below it. The
 * picker dialogs write into non-focusable fields, and a PickWatcher on each field runs the next
 * step. mRequest sends every call through VolleyService with its own request code, and
 * onParseSuccess or onParseError later matches that code to stop the matching loading button.
 * Registration is chained: only after REGISTRATION succeeds is BOOKS_LIST requested, and either
 * outcome of BOOKS_LIST opens the book shelf. mStateCode, mSchoolName and mSchoolCode are set by
 * the watchers and read when registering.
 */
package com.raldebex.rsapptivelearn.ui;

import static com.raldebex.rsapptivelearn.model.ResponseCode.BOOKS_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.CITY_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.CLASS_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.LIVE_OR_TESTING;
import static com.raldebex.rsapptivelearn.model.ResponseCode.MCM_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.REGISTRATION;
import static com.raldebex.rsapptivelearn.model.ResponseString.ANDROID;
import static com.raldebex.rsapptivelearn.model.ResponseString.BLANK;
import static com.raldebex.rsapptivelearn.model.ResponseString.IS_LIVE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REGISTER;
import static com.raldebex.rsapptivelearn.model.ResponseString.REGISTRATION_ID;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_DEVICE_ID;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_DEVICE_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_DEVICE_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_EMAIL;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_MOBILE;
import static com.raldebex.rsapptivelearn.model.ResponseString.SELECTED_CLASS;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_CITY;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_CLASS_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_ID;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_SCHOOL_CODE;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_SCHOOL_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_STATE;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.CityDetails;
import com.raldebex.rsapptivelearn.bean.StateDetails;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;
import com.raldebex.rsapptivelearn.databinding.ActivityRegistrationScreenBinding;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.services.UrlService;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration form. State, city, school and class are picked from the searchable list dialogs;
 * each pick fetches the list of the next field. Register sends the form, then fetches the books of
 * the class and opens the book shelf.
 */
public class RegistrationActivity extends BaseActivity {

    private ActivityRegistrationScreenBinding binding;
    /**
     * BLANK until the matching pick. mSchoolCode stays BLANK for a school row without an address
     * part.
     */
    private String mStateCode = BLANK, mSchoolName = BLANK, mSchoolCode = BLANK;
    /**
     * Kept from sending until success, so the same object, with USER_ID added, is stored as this
     * install's registered-class row.
     */
    private JSONObject mRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCommonUtils.screenEdgeToEdge(this, binding.getRoot());

        // Typing into a refused field clears its error.
        OnTextChange(binding.etName, binding.NameWrapper, "#9E9E9E", "#3F51B5");
        OnTextChange(binding.etEmail, binding.EmailWrapper, "#9E9E9E", "#3F51B5");
        OnTextChange(binding.etMobile, binding.MobileWrapper, "#9E9E9E", "#3F51B5");
        OnTextChange(binding.etState, binding.StateWrapper, "#9E9E9E", "#3F51B5");
        OnTextChange(binding.etCity, binding.CityWrapper, "#9E9E9E", "#3F51B5");
        OnTextChange(binding.etSchool, binding.SchoolWrapper, "#9E9E9E", "#3F51B5");
        OnTextChange(binding.etClass, binding.ClassWrapper, "#9E9E9E", "#3F51B5");

        // The pickers write into these fields, so they take taps but no typing.
        binding.etState.setFocusable(false);
        binding.etCity.setFocusable(false);
        binding.etSchool.setFocusable(false);
        binding.etClass.setFocusable(false);

        // Rebuilt from the local database on each tap, passing only the state names to the picker.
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
        // The school picker starts from getSchoolListTop5 with an empty argument, and it also
        // receives dbHelper.
        binding.etSchool.setOnClickListener(view -> mShowDialog.mFillSimpleSpinnerSchool(this, binding.etSchool, dbHelper.getSchoolListTop5(BLANK), "School", dbHelper));
        binding.etClass.setOnClickListener(view -> mShowDialog.mFillSimpleSpinner(this, binding.etClass, new ArrayList<>(dbHelper.getClassList()), "Class"));

        // A pick clears the fields below it and fetches the next list.
        binding.etState.addTextChangedListener(new PickWatcher(() -> {
            // setText fires the lower fields' PickWatchers, but the text is now empty, so they
            // fetch nothing and only the state request below is sent.
            binding.etCity.setText(BLANK);
            binding.etSchool.setText(BLANK);
            binding.etClass.setText(BLANK);
            // The state code is looked up from the chosen name and kept, because the city request
            // and the registration both need it.
            mStateCode = dbHelper.getStateCode(binding.etState.getText().toString());
            JSONObject postData = pHelper.getAppData();
            mPut(postData, USER_STATE, mStateCode);
            mRequest(UrlService.CITY_LIST, CITY_LIST, postData, binding.mCityLoadingButton);
        }));
        binding.etCity.addTextChangedListener(new PickWatcher(() -> {
            binding.etSchool.setText(BLANK);
            binding.etClass.setText(BLANK);
            JSONObject postData = pHelper.getAppData();
            // The school list is keyed by state code and city name, so the code stored by the
            // state pick must still match the current state.
            mPut(postData, USER_STATE, mStateCode);
            mPut(postData, USER_CITY, binding.etCity.getText().toString());
            mRequest(UrlService.MCM_LIST, MCM_LIST, postData, binding.mSchoolLoadingButton);
        }));
        binding.etSchool.addTextChangedListener(new PickWatcher(() -> {
            binding.etClass.setText(BLANK);
            // School rows read "name\nAddress:- address"; "Preschool" and "Others" have no code.
            String[] school = binding.etSchool.getText().toString().split("\nAddress:- ");
            // For example, "A\nAddress:- B" gives the name A and a code looked up by state, city,
            // A and B. "Others" splits into one part, so the code is BLANK.
            mSchoolName = school[0];
            mSchoolCode = school.length > 1 ? dbHelper.getSchoolCode(mStateCode, binding.etCity.getText().toString(), school[0], school[1]) : BLANK;
            JSONObject postData = pHelper.getAppData();
            mPut(postData, USER_SCHOOL_CODE, mSchoolCode);
            // The class request is sent even when the school code is BLANK.
            mRequest(UrlService.CLASS_LIST, CLASS_LIST, postData, binding.mClassLoadingButton);
        }));

        binding.btnRegister.setOnClickListener(view -> mRegister());
        binding.tvTermsPolicy.setOnClickListener(view -> mShowDialog.termsPrivacyPolicy(this));
        binding.tvSignupText.setOnClickListener(view -> startActivity(new Intent(this, Login.class)));
    }

    /**
     * A failed put is only printed, so the key is missing from the payload and the caller carries
     * on.
     */
    private static void mPut(JSONObject postData, String key, Object value) {
        try {
            postData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The button shows loading until onParseSuccess or onParseError for the request.
     */
    private void mRequest(String path, int requestCode, JSONObject postData, CustomLoadingButton button) {
        // When AppWeakReferenceManager holds no activity, nothing is sent and the button never
        // starts loading, so no parse callback follows.
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                button.startLoading();
                // No progress dialog, POST only, and one retry after a timeout.
                new VolleyService(this, UrlService.BASE_URL + path, requestCode,
                        VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                        VolleyService.RESPONSE.JSONOBJECT, 1);
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    /**
     * Sets the error on the field's layout when wrong.
     */
    private static boolean mRefused(boolean wrong, TextInputLayout wrapper, String error) {
        // Returns its input so the calls can be chained with || in mRegister.
        if (wrong) {
            wrapper.setError(error);
        }
        return wrong;
    }

    /**
     * The first refused field stops the registration; section is optional.
     */
    private void mRegister() {
        String name = binding.etName.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();
        String mobile = binding.etMobile.getText().toString().trim();
        // Because of short-circuit ||, only the first refused field gets an error message. For
        // example, an empty name together with a bad email marks only the name.
        if (mRefused(name.isEmpty(), binding.NameWrapper, "Please enter name")
                || mRefused(!Utils.emailValidator(email), binding.EmailWrapper, "Please enter valid email address")
                || mRefused(!Utils.mobileValidator(mobile), binding.MobileWrapper, "Please enter valid mobile number")
                || mRefused(binding.etState.getText().length() == 0, binding.StateWrapper, "Please select state")
                || mRefused(binding.etCity.getText().length() == 0, binding.CityWrapper, "Please select city")
                || mRefused(binding.etSchool.getText().length() == 0, binding.SchoolWrapper, "Please select school")
                || mRefused(binding.etClass.getText().length() == 0, binding.ClassWrapper, "Please select class")) {
            return;
        }
        // Holds the keys of a registered-classes row too, so it becomes this install's row.
        mRegistration = pHelper.getAppData();
        mPut(mRegistration, USER_NAME, name);
        mPut(mRegistration, REG_EMAIL, email);
        mPut(mRegistration, REG_MOBILE, mobile);
        mPut(mRegistration, USER_STATE, mStateCode);
        mPut(mRegistration, USER_CITY, binding.etCity.getText().toString());
        mPut(mRegistration, USER_SCHOOL_CODE, mSchoolCode);
        mPut(mRegistration, USER_SCHOOL_NAME, mSchoolName);
        mPut(mRegistration, USER_CLASS_NAME, binding.etClass.getText().toString());
        // The literal key "section" is sent even when the field is empty.
        mPut(mRegistration, "section", binding.etSection.getText().toString().trim());
        mPut(mRegistration, REG_DEVICE_ID, Utils.getAndroidId(getApplicationContext()));
        mPut(mRegistration, REG_DEVICE_NAME, Utils.getDeviceName());
        mPut(mRegistration, REG_DEVICE_TYPE, ANDROID);
        // btnRegister keeps loading across both REGISTRATION and BOOKS_LIST, because nothing
        // resets it between the two on success.
        mRequest(UrlService.REGISTRATION, REGISTRATION, mRegistration, binding.btnRegister);
    }

    @Override
    public void onParseSuccess(int requestCode) {
        // The list requests only stop their buttons here; this class does not read the fetched
        // data.
        if (requestCode == CITY_LIST) {
            binding.mCityLoadingButton.reset();
        } else if (requestCode == MCM_LIST) {
            binding.mSchoolLoadingButton.reset();
        } else if (requestCode == CLASS_LIST) {
            binding.mClassLoadingButton.reset();
        } else if (requestCode == REGISTRATION) {
            // ParseContent has stored the new user's registration id.
            String className = binding.etClass.getText().toString();
            // The id is read now because ParseContent stored it only after the server accepted the
            // form.
            mPut(mRegistration, USER_ID, pHelper.getString(REGISTRATION_ID, BLANK));
            // Stored as a one-element array, the same form as a list of registered classes.
            dbHelper.insertUpdateRegisteredClassesData(new JSONArray().put(mRegistration));
            pHelper.setBoolean(REGISTER, true);
            // SELECTED_CLASS is what BookSelectionActivity reads to title the shelf and to load
            // its books.
            pHelper.setString(SELECTED_CLASS, className);
            pHelper.setString(USER_NAME, binding.etName.getText().toString().trim());
            pHelper.setString(USER_CLASS_NAME, className);
            pHelper.setString(USER_SCHOOL_NAME, mSchoolName);
            pHelper.setString(USER_SCHOOL_CODE, mSchoolCode);

            JSONObject postData = pHelper.getAppData();
            mPut(postData, SELECTED_CLASS, className);
            // The books request also carries LIVE_OR_TESTING under IS_LIVE and the device id, in
            // addition to the class.
            mPut(postData, IS_LIVE, LIVE_OR_TESTING);
            mPut(postData, REG_DEVICE_ID, Utils.getAndroidId(getApplicationContext()));
            mRequest(UrlService.BOOKS_LIST, BOOKS_LIST, postData, binding.btnRegister);
        } else if (requestCode == BOOKS_LIST) {
            mMoveToBookShelf();
        }
    }

    /**
     * A refused registration keeps the form (ParseContent shows the server's message). A failed
     * books fetch still opens the shelf, as SplashScreen moves on after one.
     */
    @Override
    public void onParseError(int requestCode) {
        if (requestCode == CITY_LIST) {
            binding.mCityLoadingButton.reset();
        } else if (requestCode == MCM_LIST) {
            binding.mSchoolLoadingButton.reset();
        } else if (requestCode == CLASS_LIST) {
            binding.mClassLoadingButton.reset();
        } else if (requestCode == REGISTRATION) {
            // Only the register button resets; the filled form and the picked codes stay, so the
            // user can send again.
            binding.btnRegister.reset();
        } else if (requestCode == BOOKS_LIST) {
            mMoveToBookShelf();
        }
    }

    private void mMoveToBookShelf() {
        // The button shows success before the screen switches.
        binding.btnRegister.loadingSuccessful();
        startActivity(new Intent(this, BookSelectionActivity.class));
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
        // Finishing removes the form, so Back from the shelf does not return to registration.
        finish();
    }

    /**
     * Runs the action after a pick; clearing a field (empty text) fetches nothing.
     */
    private static class PickWatcher implements TextWatcher {
        private final Runnable mOnPicked;

        PickWatcher(Runnable onPicked) {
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
            // setText calls this even when the new text equals the old, so picking the same value
            // again still refetches the next list.
            if (s.length() > 0) {
                mOnPicked.run();
            }
        }
    }
}
