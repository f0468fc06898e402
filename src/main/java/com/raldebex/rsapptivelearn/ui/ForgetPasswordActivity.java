/*
 * Collects an email address, checks it, and asks the server to resend a one-time password before
 * moving the user on to VerifyOtp. A tap on the OTP button trims and validates the input and
 * writes any problem into the error text view. A valid address goes to verifyEmailAndSendOTP,
 * which posts a JSON body through VolleyService tagged with ResponseCode.RESEND_OTP. When
 * onParseSuccess receives that same code, the activity opens VerifyOtp. The connectivity manager
 * is fetched in onCreate, before any click can start a request.
 */
package com.raldebex.rsapptivelearn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.Utils;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity
{
    ImageButton imgBtnBack;
    EditText etEmailText;
    TextView tvErrorText;
    Button btnGetOTP;
    private AppConnectivityManager mAppConnectivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppConnectivityManager = AppConnectivityManager.getInstance(this);
        setContentView(R.layout.activity_forgotpassword);

        etEmailText = findViewById(R.id.et_email_text);
        tvErrorText = findViewById(R.id.tv_error_text);
        imgBtnBack = findViewById(R.id.img_btn_back);
        imgBtnBack.setImageResource(R.drawable.leftarrow);
        btnGetOTP = findViewById(R.id.btngetotp);

        btnGetOTP.setOnClickListener(view -> {
            String mEmailText = etEmailText.getText().toString().trim();
            if (!mEmailText.isEmpty())
            {
                boolean bolValidEmail = Utils.emailValidator(mEmailText);
                if (bolValidEmail)
                {
                    verifyEmailAndSendOTP(mEmailText);
                } else {
                    tvErrorText.setText("Please enter valid email address");
                }
            } else {
                tvErrorText.setText("Please enter email address");
            }
        });

        imgBtnBack.setOnClickListener(view ->
        {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Offline, an internet alert dialog is shown. Online, the request is sent only when the weak
     * reference in AppWeakReferenceManager still holds an object and that object is not reported
     * as being in the background; otherwise the tap does nothing.
     */
    private void verifyEmailAndSendOTP(String mEmailText) {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                // Check the App is Foreground/Visible or Not
                if (!mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                    try {
                        mCommonUtils.showLoading(this,"Sending OTP");

                        // The request body holds two fields: the app code under APP_TYPE and the
                        // entered address under REG_EMAIL.
                        JSONObject mJsnObj = new JSONObject();
                        mJsnObj.put(ResponseString.APP_TYPE, ResponseString.APP_CODE);
                        mJsnObj.put(ResponseString.REG_EMAIL, mEmailText);
                        // The RESEND_OTP code passed here is the value onParseSuccess switches on
                        // to continue the flow. A JSONException from put, or any exception while
                        // creating the request, is only printed.
                        new VolleyService(this, "https://api.example/public/api/apps/apptive_learn/v1/resend_otp", ResponseCode.RESEND_OTP, VolleyService.HITMODE.POST, "", mJsnObj, null, false, VolleyService.REQUEST.JSONOBJECT, VolleyService.RESPONSE.JSONOBJECT, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    @Override
    public void onParseSuccess(int pResponseCode) {
        switch (pResponseCode) {
            case ResponseCode.RESEND_OTP:
                // The intent carries no extras, and this activity is not finished here.
                Intent intent = new Intent(ForgetPasswordActivity.this, VerifyOtp.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
