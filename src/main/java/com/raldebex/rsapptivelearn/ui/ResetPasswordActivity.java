/*
 * Shows one screen that either sets a new password for a forgotten account or changes a signed-in
 * user's password. onCreate picks the mode from the "typeSignUp" intent extra and stores it in
 * toResetPassword. The submit handler reads that flag to choose a validation chain and then one of
 * two POST requests. Each request checks connectivity and foreground state, shows a loading dialog
 * and passes a JSON body to VolleyService with a request code. onParseSuccess and onParseError
 * match that code to close the dialog, and a successful reset also opens the login screen.
 */
package com.raldebex.rsapptivelearn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity {

    PreferenceHelper pHelper;

    EditText et_new_password;
    EditText et_re_enter_new_password;
    EditText etCurrentPassword;
    TextView tvTitle;

    LinearLayout llOldPassword;
    AppCompatTextView toolbar_txt_resetForPas;


    Button btn_submit;

    AppConnectivityManager mAppConnectivityManager;

    CommonUtils mCommonUtils;
    /**
     * True selects the forgot-password flow and false the change-password flow; it stays false
     * when the intent has no extras.
     */
    Boolean toResetPassword = false;

    /**
     * Set only in forgot-password mode, from the stored registration email, and sent as the
     * account key in resetPassword.
     */
    String email;

    String typeSignup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);

        llOldPassword = findViewById(R.id.llOldPassword);
        et_new_password = findViewById(R.id.et_new_password);
        et_re_enter_new_password = findViewById(R.id.et_re_enter_new_password);
        etCurrentPassword = findViewById(R.id.etCurrentPassword);
        llOldPassword = findViewById(R.id.llOldPassword);
        tvTitle = findViewById(R.id.tvTitle);

        btn_submit = findViewById(R.id.btn_submit);
        toolbar_txt_resetForPas = findViewById(R.id.toolbar_txt_resetForPas);
        // Clears the toolbar text, so the mode is shown only through tvTitle.
        toolbar_txt_resetForPas.setText("");

        pHelper = new PreferenceHelper(this);
        if (getIntent().getExtras() != null) {
            typeSignup = getIntent().getStringExtra("typeSignUp");
            // Any value other than the forgot_password string, including a change request, falls
            // through to the change-password branch.
            if (typeSignup.equals(getString(R.string.forgot_password))) {        // perform forgot password
                if (llOldPassword.getVisibility() == View.VISIBLE) {
                    llOldPassword.setVisibility(View.GONE);
                }
                tvTitle.setText(R.string.forgot_password);
                // Falls back to ResponseString.BLANK when no registration email has been saved,
                // and that value is sent as-is.
                email = pHelper.getString(ResponseString.REG_EMAIL, ResponseString.BLANK);
                toResetPassword = true;
            } else {      // perform change password
                if (llOldPassword.getVisibility() == View.GONE) {
                    llOldPassword.setVisibility(View.VISIBLE);
                }
                toResetPassword = false;
                tvTitle.setText(R.string.change_password);
            }
        }

        mAppConnectivityManager = AppConnectivityManager.getInstance(this);
        // The instance is not stored; both request methods later read the static
        // AppWeakReferenceManager.mWeakReference and send nothing when it is empty.
        new AppWeakReferenceManager(this);

        mCommonUtils = new CommonUtils(this);

        // The field values are passed as current, re-entered, then new, matching the parameter
        // order (old, confirm, new) of passwordResetChange.
        btn_submit.setOnClickListener(v -> passwordResetChange(
                etCurrentPassword.getText().toString(),
                et_re_enter_new_password.getText().toString(),
                et_new_password.getText().toString()
        ));
    }

    /**
     * Validates in a fixed order and stops at the first failure, putting its error on the field at
     * fault. For example, "Abc12!" (length 6) fails the length check, while "Abcdef1!" (length 8)
     * passes it and goes to Utils.passwordValidator. A request is sent only when every check
     * passes.
     */
    private void passwordResetChange(String etOldPassword, String etConfirmPassword, String etNewPassword) {
        if (toResetPassword) {
            if (etNewPassword.isEmpty()) {
                et_new_password.setError("Please enter new password");
            } else if (etNewPassword.length() < 8 || etNewPassword.length() > 20) {
                et_new_password.setError("Password length must be 8 to 20 only.");
            } else if (!Utils.passwordValidator(etNewPassword)) {
                et_new_password.setError("Password should contain at least one upper case character, lower case character, digit and special character which includes !@#$%&*()-+=^");
            } else if (!etNewPassword.equals(etConfirmPassword)) {
                et_re_enter_new_password.setError("Password not matched");
            } else {
                resetPassword(etNewPassword, etConfirmPassword);
            }
        } else {
            // Change mode checks the current password only for emptiness and for a length of 8 to
            // 20. The character-class rule is applied to the new password alone.
            if (etOldPassword.isEmpty()) {
                etCurrentPassword.setError("Please enter new password");
            } else if (etOldPassword.length() < 8 || etOldPassword.length() > 20) {
                etCurrentPassword.setError("Password length must be 8 to 20 only.");
            } else if (etNewPassword.isEmpty()) {
                et_new_password.setError("Please enter new password");
            } else if (etNewPassword.length() < 8 || etNewPassword.length() > 20) {
                et_new_password.setError("Password length must be 8 to 20 only.");
            } else if (!Utils.passwordValidator(etNewPassword)) {
                et_new_password.setError("Password should contain at least one upper case character, lower case character, digit and special character which includes !@#$%&*()-+=^");
            } else if (!etNewPassword.equals(etConfirmPassword)) {
                et_re_enter_new_password.setError("Password not matched");
            } else {
                changePassword(etOldPassword, etNewPassword, etConfirmPassword);
            }
        }
    }

    /**
     * Toggles masking of the current-password field when its eye icon is tapped; a view with any
     * other id does nothing.
     */
    public void showHideCurrentPassword(View view) {
        switch (view.getId()) {
            case R.id.imgCurrentPassword:
                // Identity with the shared PasswordTransformationMethod instance means the text is
                // masked, so it is unmasked and the icon switches to "visibility off"; otherwise
                // it is masked again.
                if (etCurrentPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    ((ImageView) (view)).setImageResource(R.drawable.ic_visibility_off_grey_900_24dp);
                    etCurrentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    etCurrentPassword.setSelection(etCurrentPassword.getText().length());
                } else {
                    ((ImageView) (view)).setImageResource(R.drawable.ic_visibility_grey_900_24dp);
                    etCurrentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etCurrentPassword.setSelection(etCurrentPassword.getText().length());
                }
                break;
        }
    }

    /**
     * Same toggle as showHideCurrentPassword, applied to the new-password field.
     */
    public void showHideNewPassword(View view) {
        switch (view.getId()) {
            case R.id.imgNewPassword:
                if (et_new_password.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    ((ImageView) (view)).setImageResource(R.drawable.ic_visibility_off_grey_900_24dp);
                    et_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_new_password.setSelection(et_new_password.getText().length());
                } else {
                    ((ImageView) (view)).setImageResource(R.drawable.ic_visibility_grey_900_24dp);
                    et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_new_password.setSelection(et_new_password.getText().length());
                }
                break;
        }
    }

    /**
     * Same toggle again, applied to the re-enter field.
     */
    public void showHideReEnterPassword(View view) {
        switch (view.getId()) {
            case R.id.imgReEnterPassword:
                if (et_re_enter_new_password.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    ((ImageView) (view)).setImageResource(R.drawable.ic_visibility_off_grey_900_24dp);
                    et_re_enter_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_re_enter_new_password.setSelection(et_re_enter_new_password.getText().length());
                } else {
                    ((ImageView) (view)).setImageResource(R.drawable.ic_visibility_grey_900_24dp);
                    et_re_enter_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_re_enter_new_password.setSelection(et_re_enter_new_password.getText().length());
                }
                break;
        }
    }

    /**
     * Sends the change-password request. Nothing happens when the weak reference is empty or the
     * app is in the background: no dialog and no message. Only a lost connection produces the
     * internet alert.
     */
    private void changePassword(String oldPass, String password, String re_enterpassword) {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null && !mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                try {
                    mCommonUtils.showLoading(this, "Change Password");

                    JSONObject jsonObject = new JSONObject();
                    // The user id is read from preferences and defaults to an empty string when
                    // none is stored.
                    jsonObject.put("user_id", pHelper.getString("user_id", ""));
                    jsonObject.put(ResponseString.APP_TYPE, ResponseString.APP_CODE);
                    jsonObject.put("password", oldPass);
                    jsonObject.put("new_password", password);
                    jsonObject.put("confirm_password", re_enterpassword);

                    // ResponseCode.CHANGE_PASSWORD is the code onParseSuccess and onParseError
                    // compare against to tell this request apart from the reset.
                    new VolleyService(this, "https://backend.example/public/api/apps/apptive_learn/v1/changePassword", ResponseCode.CHANGE_PASSWORD, VolleyService.HITMODE.POST, "", jsonObject, null, false, VolleyService.REQUEST.JSONOBJECT, VolleyService.RESPONSE.JSONOBJECT, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ShowDialog.showInternetAlert(this, this.getResources().getString(R.string.error_internet));
        }
    }

    /**
     * Mirrors changePassword but sends no user id or old password; the account is identified by
     * the email read in onCreate.
     */
    private void resetPassword(String password, String re_enterpassword) {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null && !mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                try {
                    mCommonUtils.showLoading(this, "Password Reset");

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(ResponseString.APP_TYPE, ResponseString.APP_CODE);
                    jsonObject.put(ResponseString.REG_EMAIL, email);
                    jsonObject.put("password", password);
                    jsonObject.put("confirm_password", re_enterpassword);

                    // Tagged with ResponseCode.RESET_PASSWORD so that a successful reply leads to
                    // the login screen.
                    new VolleyService(this, "https://backend.example/public/api/apps/apptive_learn/v1/forgot_password", ResponseCode.RESET_PASSWORD, VolleyService.HITMODE.POST, "", jsonObject, null, false, VolleyService.REQUEST.JSONOBJECT, VolleyService.RESPONSE.JSONOBJECT, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ShowDialog.showInternetAlert(this, this.getResources().getString(R.string.error_internet));
        }
    }

    @Override
    public void onParseSuccess(int requestCode) {
        if (requestCode == ResponseCode.RESET_PASSWORD) {
            startActivity(new Intent(this, Login.class));
            Toast.makeText(this, "Password Reset Successfully", Toast.LENGTH_SHORT).show();
            mCommonUtils.dismissDialog();
        } else if (requestCode == ResponseCode.CHANGE_PASSWORD) {
            mCommonUtils.dismissDialog();
            Toast.makeText(this, "Password changed successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onParseError(int requestCode) {
        if (requestCode == ResponseCode.RESET_PASSWORD) {
            mCommonUtils.dismissDialog();
        }
        if (requestCode == ResponseCode.CHANGE_PASSWORD) {
            mCommonUtils.dismissDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
