/*
 * Runs the sign-in screen, which accepts either an email address with a password or a mobile
 * number. A text watcher on the single input field switches the form between the two modes. The
 * Lets Go handler sends the input to one of two login requests, and the forgot-password link sends
 * an OTP request. Each request posts a JSON body through VolleyService under its own request code.
 * onParseSuccess and onParseError branch on that code to open VerifyOtp or to put a retry label on
 * the button. The input field is shared state: it is read when a request is built and read again
 * when the response arrives.
 */
package com.raldebex.rsapptivelearn.ui;

import static com.raldebex.rsapptivelearn.model.ResponseCode.LOGIN_LIST_BY_EMAIL;
import static com.raldebex.rsapptivelearn.model.ResponseCode.LOGIN_LIST_BY_PHONE;
import static com.raldebex.rsapptivelearn.model.ResponseCode.SEND_AND_RESEND_OTP;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_CODE;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.FONT_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_EMAIL;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_MOBILE;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses mContext, mCommonUtils, mAppVisibilityManager and mAppWeakReferenceManager without
 * declaring them, so they come from BaseActivity.
 */
public class Login extends BaseActivity {

    //////// Declaring Variables/Class Instances /////////

    private EditText userEmail, userPassword;
    Button btnLetsGo;
    TextView privacyPolicy, tvForgotPassword;

    LinearLayout llPasswordView;

    /**
     * Assigned in onCreate. Each send method first checks isConnected on it and shows the internet
     * alert instead of posting when offline.
     */
    public AppConnectivityManager mAppConnectivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mAppConnectivityManager = AppConnectivityManager.getInstance(Login.this);
        userEmail = (EditText) findViewById(R.id.userEmail);
        userPassword = (EditText) findViewById(R.id.userPasswrd);
        llPasswordView = (LinearLayout) findViewById(R.id.ll_password);
        tvForgotPassword = (TextView) findViewById(R.id.tv_forgot_pass);
        privacyPolicy = (TextView) findViewById(R.id.tv_terms_policy_text);
        Typeface.createFromAsset(mContext.getAssets(),
                FONT_TYPE);
        btnLetsGo = (Button) findViewById(R.id.btnLetsGo);
        // Returning false from onCreateActionMode cancels the selection action mode, so the email
        // field never shows a cut, copy or paste menu.
        userEmail.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                menu.close();
                return false;
            }

            public void onDestroyActionMode(final ActionMode mode) {
            }

            public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                return false;
            }

            public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                return false;
            }
        });

        //Privacy Policy
        SpannableString ss = new SpannableString("Terms of Service and Privacy Policy");

        // In "Terms of Service and Privacy Policy", the 16 characters of "Terms of Service" and
        // one space come before index 17. Indices 17 to 21 therefore cover "and ", which stays
        // white against the blue text colour set later.
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setText(ss);

        // Only afterTextChanged does any work. It reshapes the form on every edit, so the password
        // row appears only while the text passes the email check.
        userEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An email shows the password row and makes the keyboard action move to it. A
                // mobile number hides the row and makes the action finish. In both cases any typed
                // password is cleared. Non-empty text that passes neither check leaves the form as
                // it was.
                if (s.toString().length() > 0) {
                    if (Utils.emailValidator(s.toString())) {
                            userPassword.setText("");
                            llPasswordView.setVisibility(View.VISIBLE);
                            tvForgotPassword.setVisibility(View.VISIBLE);
                            userEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    } else if (Utils.mobileValidator(s.toString())) {
                            userPassword.setText("");
                            llPasswordView.setVisibility(View.GONE);
                            tvForgotPassword.setVisibility(View.VISIBLE);
                            userEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }
                } else {
                    userPassword.setText("");
                    llPasswordView.setVisibility(View.GONE);
                    tvForgotPassword.setVisibility(View.VISIBLE);
                    userEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
            }
        });

        // The OTP is offered only for an email. A mobile number, even a valid one, gets the "valid
        // email" error here.
        tvForgotPassword.setOnClickListener(view -> {
            String emailNumStr = userEmail.getText().toString().trim();
            if (emailNumStr.isEmpty()) {
                userEmail.setError("Please enter email address");
            } else {
                if (Utils.emailValidator(emailNumStr)) {
                    sendAndResendOTP(emailNumStr);
                } else {
                    userEmail.setError("Please enter valid email address");
                }
            }
        });
        // Range 0 to 16 is exactly "Terms of Service". Tapping it opens the policy page through an
        // ACTION_VIEW intent.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent gotoPrivacyPolicy = new Intent(Intent.ACTION_VIEW);
                gotoPrivacyPolicy.setData(Uri.parse("https://publisher.example/appspolicy/apptivelearn.html"));
                startActivity(gotoPrivacyPolicy);
            }
        }, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set again after each span is added so that the view shows it.
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        privacyPolicy.setText(ss);
        privacyPolicy.setTextColor(Color.BLUE);
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // Range 21 to 35 is "Privacy Policy", the last 14 characters. It opens the same page as
        // the first link.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent gotoPrivacyPolicy = new Intent(Intent.ACTION_VIEW);
                gotoPrivacyPolicy.setData(Uri.parse("https://publisher.example/appspolicy/apptivelearn.html"));
                startActivity(gotoPrivacyPolicy);
            }
        }, 21, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setText(ss);
        privacyPolicy.setTextColor(Color.BLUE);
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the weak-reference manager with this activity when it comes back. The send
        // methods read AppWeakReferenceManager.mWeakReference and skip the request when it holds
        // nothing.
        mAppWeakReferenceManager = new AppWeakReferenceManager(this);
    }

    /**
     * Posts the address for the forgot-password OTP. Offline it shows the internet alert. With no
     * referenced activity, or with the app in the background, it returns silently.
     */
    private void sendAndResendOTP(String emailPhone) {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                if (!mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                    try {
                        // The loading dialog is shown only after all three checks pass, so a
                        // skipped request leaves no dialog open.
                        mCommonUtils.showLoading(Login.this, "Sending OTP");
                        JSONObject postData = new JSONObject();
                        postData.put(APP_TYPE, APP_CODE);
                        postData.put(REG_EMAIL, emailPhone);

                        // SEND_AND_RESEND_OTP is the code onParseSuccess uses to open VerifyOtp in
                        // forgot-password mode.
                        new VolleyService(Login.this, "https://bms.publisher.example/public/api/apps/apptive_learn/v1/send_and_resend_otp", SEND_AND_RESEND_OTP,
                                VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                                VolleyService.RESPONSE.JSONOBJECT, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            ShowDialog.showInternetAlert(Login.this, getResources().getString(R.string.error_internet));
        }
    }

    /**
     * Toggles the password between masked and plain text and swaps the eye icon to match. It acts
     * only when the clicked view is password_image.
     */
    public void ShowHidePass(View view) {
        if (view.getId() == R.id.password_image) {
            // The field counts as masked exactly when its transformation is the shared
            // PasswordTransformationMethod instance. Any other method is treated as visible.
            if (userPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) view).setImageResource(R.drawable.ic_visibility_off_grey_900_24dp);
                //Show Password
                userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Moves the cursor to the end of the text after the transformation changes.
                userPassword.setSelection(userPassword.getText().length());
            } else {
                ((ImageView) view).setImageResource(R.drawable.ic_visibility_grey_900_24dp);
                //Hide Password
                userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                userPassword.setSelection(userPassword.getText().length());
            }
        }
    }

    /**
     * Handles two buttons. Lets Go validates the input and chooses a login route, and the signup
     * text opens RegistrationActivity.
     */
    public void loginOnClick(View view) {
        if (view.getId() == R.id.btnLetsGo) {
            String emailPhone = userEmail.getText().toString();
            // A "+91" prefix is cut before validation: "+919876543210" becomes "9876543210".
            if (emailPhone.startsWith("+91")) {
                emailPhone = emailPhone.substring(3);
            }
            // The mobile check runs first, so text passing both validators takes the OTP route.
            // loginByOtp ignores this local string and reads the field again.
            if (Utils.mobileValidator(emailPhone)) {
                System.out.println(emailPhone);
                loginByOtp();
            } else if (Utils.emailValidator(emailPhone)) {
                String passwordStr = userPassword.getText().toString().trim();
                // The password must be at least 8 characters after trimming. A 7-character
                // password only gets an error.
                if (passwordStr.length() >= 8) {
                    loginByEmail(emailPhone, passwordStr);
                } else {
                    userPassword.setError("Please enter valid password");
                }
            } else {
                userEmail.setError("Please enter valid Email or Mobile");
            }
        } else if (view.getId() == R.id.ll_signup_text) {
            // Signup
            startActivity(new Intent(Login.this, RegistrationActivity.class));
        }
    }

    /**
     * Hides the keyboard, then posts email and password under LOGIN_LIST_BY_EMAIL. It checks
     * connectivity and the weak reference, but not whether the app is in the background.
     */
    private void loginByEmail(String email, String password) {
        hideKeyboard(Login.this);
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                mCommonUtils.showLoading(Login.this, "Please Wait...");
                try {
                    JSONObject postData = new JSONObject();
                    postData.put(REG_EMAIL, email);
                    postData.put("password", password);
                    postData.put(APP_TYPE, APP_CODE);
                    new VolleyService(Login.this, "https://bms.publisher.example/public/api/apps/apptive_learn/v1/loginByEmail", LOGIN_LIST_BY_EMAIL,
                            VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                            VolleyService.RESPONSE.JSONOBJECT, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ShowDialog.showInternetAlert(Login.this, getResources().getString(R.string.error_internet));
        }
    }
    /**
     * Static, so any activity can use it. It hides the keyboard using the window token of the
     * activity's content root. Any exception is printed and swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            View view = activity.findViewById(android.R.id.content); // Get the root view of the activity
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // Hide the keyboard
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes no argument, so it repeats the "+91" stripping on a fresh read of the field. It posts
     * under LOGIN_LIST_BY_PHONE.
     */
    private void loginByOtp() {
        String emailPhone = userEmail.getText().toString();
        if (emailPhone.startsWith("+91")) {
            emailPhone = emailPhone.substring(3);
        }
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                // Here the loading dialog is shown before the background check, unlike in
                // sendAndResendOTP.
                mCommonUtils.showLoading(this, "Please Wait");
                if (!mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                    try {
                        JSONObject postData = new JSONObject();
                        // The number is sent without its prefix. For "+919876543210" the body
                        // carries "9876543210".
                        postData.put(REG_MOBILE, emailPhone);
                        postData.put(APP_TYPE, APP_CODE);
                        new VolleyService(Login.this, "https://bms.publisher.example/public/api/apps/apptive_learn/v1/loginByOtp", LOGIN_LIST_BY_PHONE,
                                VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                                VolleyService.RESPONSE.JSONOBJECT, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * The field is read again, trimmed as the request sent it, when the response arrives. The phone
     * extra can still include "+91".
     */
    @Override
    public void onParseSuccess(int requestCode) {

        String strOTPtype = userEmail.getText().toString().trim();
        mCommonUtils.dismissDialog();
        // Opens VerifyOtp with only the field that identified the user filled in; the other extra
        // is empty.
        if (requestCode == LOGIN_LIST_BY_PHONE) {
            Intent mobileOtp = new Intent(Login.this, VerifyOtp.class);
            mobileOtp.putExtra("email", "");
            mobileOtp.putExtra("phone", strOTPtype);
            // CLEAR_TASK together with NEW_TASK starts VerifyOtp in a fresh task, so Back does not
            // return to Login after a phone login.
            mobileOtp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mobileOtp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mobileOtp);
        } else if (requestCode == LOGIN_LIST_BY_EMAIL) {
            Intent emailOtp = new Intent(Login.this, VerifyOtp.class);
            emailOtp.putExtra("email", strOTPtype);
            emailOtp.putExtra("phone", "");
            // The email route adds no flags, so Login stays below VerifyOtp.
            startActivity(emailOtp);
        } else if (requestCode == SEND_AND_RESEND_OTP) {
            Intent otpVerification = new Intent(this, VerifyOtp.class);
            otpVerification.putExtra("type", "forgotPassword");
            // The field is validated again because it may have been edited while the request was
            // in flight. If it no longer passes as an email, only a toast is shown.
            if (Utils.emailValidator(strOTPtype)) {
                otpVerification.putExtra("phone", "");
                otpVerification.putExtra("email", strOTPtype);
                startActivity(otpVerification);
            } else {
                Toast.makeText(this, "Invalid Data", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onParseError(int requestCode) {
        // The dialog is dismissed for every code. Only the three login and OTP codes put the retry
        // label on Lets Go.
        mCommonUtils.dismissDialog();
        if (requestCode == LOGIN_LIST_BY_PHONE) {
            btnLetsGo.setText(R.string.re_try);
        }
        if (requestCode == LOGIN_LIST_BY_EMAIL) {
            btnLetsGo.setText(R.string.re_try);
        }
        if (requestCode == SEND_AND_RESEND_OTP) {
            btnLetsGo.setText(R.string.re_try);
        }
    }
}
