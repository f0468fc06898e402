/*
 * Verifies a one-time code and routes the user by the server's answer. onCreate reads the extras
 * and starts the 60-second resend countdown, and the verify and resend requests both identify the
 * user through mUserData. onServiceResponse copies the user id and class out of the verify answer
 * into fields before the shared handling runs. onParseSuccess then uses them: forgot-password goes
 * to the reset screen, an empty class goes to grade selection, and any other class triggers a
 * book-list request whose success opens the shelf. The countdown timer is shared state: resend
 * success restarts it, and success or destroy cancels it.
 */
package com.raldebex.rsapptivelearn.ui;

import static com.raldebex.rsapptivelearn.model.ResponseCode.BOOKS_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.LIVE_OR_TESTING;
import static com.raldebex.rsapptivelearn.model.ResponseCode.SEND_AND_RESEND_OTP;
import static com.raldebex.rsapptivelearn.model.ResponseCode.VERIFY_OTP;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_CODE;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.BLANK;
import static com.raldebex.rsapptivelearn.model.ResponseString.DATA;
import static com.raldebex.rsapptivelearn.model.ResponseString.IS_LIVE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REGISTER;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_EMAIL;
import static com.raldebex.rsapptivelearn.model.ResponseString.REG_MOBILE;
import static com.raldebex.rsapptivelearn.model.ResponseString.SELECTED_CLASS;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_CLASS_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_ID;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.databinding.ActivityVerificationotpBinding;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.services.UrlService;
import com.raldebex.rsapptivelearn.services.VolleyService;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the OTP sent to the email or mobile given by Login. Resend is offered when the countdown
 * ends. A verified login stores the user, fetches the books of the user's class and opens the book
 * shelf; a verified forgot-password request ("type" = "forgotPassword") opens
 * ResetPasswordActivity.
 */
public class VerifyOtp extends BaseActivity {

    private ActivityVerificationotpBinding binding;
    /**
     * Filled once in onCreate from the extras and not changed after the +91 trim.
     */
    private String email, phone, type;
    /**
     * Both start as BLANK and are overwritten only by a verify answer that has a DATA object. A
     * key missing from DATA gives an empty string through optString.
     */
    private String mUserId = BLANK, mUserClass = BLANK;
    /**
     * Created in onCreate before any listener can fire, so the cancel calls in onParseSuccess and
     * onDestroy always have a timer to act on.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerificationotpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCommonUtils.screenEdgeToEdge(this, binding.getRoot());

        // Login passes no "type" for a login, so a missing extra reads as blank.
        email = Objects.toString(getIntent().getStringExtra("email"), BLANK);
        phone = Objects.toString(getIntent().getStringExtra("phone"), BLANK);
        type = Objects.toString(getIntent().getStringExtra("type"), BLANK);
        // Login passes the mobile field as typed; the number was sent without "+91".
        if (phone.startsWith("+91")) {
            phone = phone.substring(3);
        }

        mStartTimer();
        binding.tvReSendOtp.setOnClickListener(view -> mResendOtp());
        binding.btnVerifyOtp.setOnClickListener(view -> {
            String otp = String.valueOf(binding.pinView.getText());
            // The code must fill every box of the pin view. With four boxes, "123" is rejected
            // with a message and no request is sent.
            if (otp.length() < binding.pinView.getItemCount()) {
                binding.otpValidation.setText("Please enter valid OTP");
            } else {
                binding.otpValidation.setText(BLANK);
                mVerifyOtp(otp);
            }
        });
    }

    /**
     * Resend stays disabled while the 60 s countdown runs.
     */
    private void mStartTimer() {
        binding.tvReSendOtp.setEnabled(false);
        // Ticks once a second for 60 s; a tick with 45300 ms left shows 00:45. onFinish writes
        // 00:00 because the last tick can stop at 00:01.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timer.setText(String.format("00:%02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.timer.setText("00:00");
                // Resend becomes usable only here, so a new countdown never starts while an old
                // one is still running.
                binding.tvReSendOtp.setEnabled(true);
            }
        }.start();
    }

    /**
     * The email identifies the user when there is one, otherwise the mobile number.
     */
    private JSONObject mUserData() throws JSONException {
        // A fresh object is built on each call, so the "otp" key put by mVerifyOtp never reaches a
        // resend request.
        JSONObject postData = new JSONObject();
        postData.put(APP_TYPE, APP_CODE);
        // Only one of email and mobile is sent, never both, so verify and resend carry the same
        // identity.
        if (TextUtils.isEmpty(email)) {
            postData.put(REG_MOBILE, phone);
        } else {
            postData.put(REG_EMAIL, email);
        }
        return postData;
    }

    private void mVerifyOtp(String otp) {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                try {
                    mCommonUtils.showLoading(this, "Verifying OTP");
                    JSONObject postData = mUserData();
                    // Verify adds the typed code to the identity fields.
                    postData.put("otp", otp);
                    new VolleyService(this, UrlService.BASE_URL1 + "verify_otp", VERIFY_OTP,
                            VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                            VolleyService.RESPONSE.JSONOBJECT, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    private void mResendOtp() {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                try {
                    mCommonUtils.showLoading(this, "Sending OTP");
                    // Resend sends only the identity; its success restarts the countdown in
                    // onParseSuccess.
                    new VolleyService(this, UrlService.BASE_URL1 + "send_and_resend_otp", SEND_AND_RESEND_OTP,
                            VolleyService.HITMODE.POST, "", mUserData(), null, false, VolleyService.REQUEST.JSONOBJECT,
                            VolleyService.RESPONSE.JSONOBJECT, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    /**
     * The books of the user's class, as a class switch fetches them, so the shelf has them.
     */
    private void mGetBooksList() {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                try {
                    mCommonUtils.showLoading(this, "Please Wait...");
                    JSONObject postData = pHelper.getAppData();
                    // The class comes from the verify answer, not from the saved SELECTED_CLASS,
                    // which is set only after this request succeeds.
                    postData.put(SELECTED_CLASS, mUserClass);
                    postData.put(IS_LIVE, LIVE_OR_TESTING);
                    new VolleyService(this, UrlService.BASE_URL + UrlService.BOOKS_LIST, BOOKS_LIST,
                            VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                            VolleyService.RESPONSE.JSONOBJECT, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    /**
     * ParseContent stores nothing for VERIFY_OTP, so the user id and class are read here from the
     * answer's DATA before it is handed on. They are saved only when the verification succeeds.
     */
    @Override
    public void onServiceResponse(String response, int responseCode, ProgressDialog mProgressDialog) {
        // Only the verify answer is inspected here; every response, whatever its code, is still
        // passed on to super.
        if (responseCode == VERIFY_OTP) {
            try {
                // optJSONObject returns null for a missing or non-object DATA, which leaves both
                // fields unchanged. Text that does not parse throws, and the exception is logged
                // instead.
                JSONObject data = new JSONObject(response).optJSONObject(DATA);
                if (data != null) {
                    mUserId = data.optString(USER_ID);
                    mUserClass = data.optString(USER_CLASS_NAME);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Must stay after the reads above, so the fields are set before the success callback uses
        // them.
        super.onServiceResponse(response, responseCode, mProgressDialog);
    }

    @Override
    public void onParseSuccess(int requestCode) {
        // Dismissed first for every request code.
        mCommonUtils.dismissDialog();
        if (requestCode == VERIFY_OTP) {
            // Once the code is accepted, the countdown is no longer needed and resend is not
            // re-enabled.
            mCountDownTimer.cancel();
            // The user id is saved on every accepted code, forgot-password included; the mobile
            // number is not saved here.
            pHelper.setString("user_id", mUserId);
            if (!TextUtils.isEmpty(email)) {
                pHelper.setString(REG_EMAIL, email);
            }
            // The type match ignores case, so "ForgotPassword" also opens the reset screen, and
            // this check comes before any class check.
            if (type.equalsIgnoreCase("forgotPassword")) {
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("typeSignUp", getString(R.string.forgot_password));
                startActivity(intent);
                finish();
            } else if (TextUtils.isEmpty(mUserClass)) {
                // A user with no class yet chooses one by grade.
                startActivity(new Intent(this, UserSelectClass.class));
                finish();
            } else {
                // The screen stays open until the book list answers.
                mGetBooksList();
            }
        } else if (requestCode == BOOKS_LIST) {
            // As after a class switch, the install counts as registered for the user's class.
            pHelper.setBoolean(REGISTER, true);
            pHelper.setString(SELECTED_CLASS, mUserClass);
            startActivity(new Intent(this, BookSelectionActivity.class));
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            finish();
        } else if (requestCode == SEND_AND_RESEND_OTP) {
            // A new 60 s countdown disables resend again.
            mStartTimer();
        }
    }

    @Override
    public void onParseError(int requestCode) {
        // A failed verify or resend leaves the countdown running and the typed code in place, so
        // the user can try again.
        mCommonUtils.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops the remaining ticks and onFinish from touching the views after the activity is
        // gone.
        mCountDownTimer.cancel();
        super.onDestroy();
    }
}
