/*
 * Binds the OTP verification layout, whose root is a LinearLayout. bind finds the verify button,
 * the PinView and five text views (validation, verification, notice, timer and resend) by id, and
 * stores them with the root, which is also exposed as secondstep. The lookups follow a fixed order
 * and stop at the first absent view with a NullPointerException naming it, so a holder exists only
 * when every listed view was found. Both inflate overloads end in bind.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.raldebex.rsapptivelearn.R;

public final class ActivityVerificationotpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextView otpValidation;

  /**
   * This type comes from the com.chaos.view library; the view with id pinView must be a PinView
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final PinView pinView;

  /**
   * This is not a separate child: it is the root LinearLayout itself, the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout secondstep;

  @NonNull
  public final TextView textVerification;

  @NonNull
  public final TextView textViewNotis;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvReSendOtp;

  /**
   * The constructor is private, so instances come only from bind after every lookup returned
   * non-null.
   */
  private ActivityVerificationotpBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerifyOtp, @NonNull TextView otpValidation, @NonNull PinView pinView,
      @NonNull LinearLayout secondstep, @NonNull TextView textVerification,
      @NonNull TextView textViewNotis, @NonNull TextView timer, @NonNull TextView tvReSendOtp) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.otpValidation = otpValidation;
    this.pinView = pinView;
    this.secondstep = secondstep;
    this.textVerification = textVerification;
    this.textViewNotis = textViewNotis;
    this.timer = timer;
    this.tvReSendOtp = tvReSendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationotpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; when attachToParent is true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_verificationotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationotpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      // Field names here are camel-case forms of snake_case ids: otpValidation uses
      // otp_validation, and the later textVerification and textViewNotis use text_verification and
      // textView_notis.
      id = R.id.otp_validation;
      TextView otpValidation = ViewBindings.findChildViewById(rootView, id);
      if (otpValidation == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException before the
      // remaining four lookups run.
      LinearLayout secondstep = (LinearLayout) rootView;

      id = R.id.text_verification;
      TextView textVerification = ViewBindings.findChildViewById(rootView, id);
      if (textVerification == null) {
        break missingId;
      }

      id = R.id.textView_notis;
      TextView textViewNotis = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotis == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvReSendOtp;
      TextView tvReSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendOtp == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded; the root is passed once as rootView
      // and again as secondstep.
      return new ActivityVerificationotpBinding((LinearLayout) rootView, btnVerifyOtp, otpValidation,
          pinView, secondstep, textVerification, textViewNotis, timer, tvReSendOtp);
    }
    // For example, with everything present except tvReSendOtp, all earlier checks pass, id is
    // R.id.tvReSendOtp, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
