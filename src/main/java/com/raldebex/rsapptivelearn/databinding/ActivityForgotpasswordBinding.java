/*
 * Gives typed access to the eight required child views of the activity_forgotpassword layout: two
 * EditText fields, a Button, an ImageButton, two TextViews and two LinearLayouts. inflate creates
 * the tree and passes it to bind. bind checks the eight ids in a fixed order and returns an
 * instance only when all are found. Otherwise it throws with the first missing id's resource name.
 * Fields are final and set once in the private constructor.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityForgotpasswordBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to RelativeLayout. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btngetotp;

  @NonNull
  public final EditText etEmailText;

  @NonNull
  public final TextView forgotpasstxt;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout llHelloFp;

  @NonNull
  public final LinearLayout llMobileOrEmail;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final EditText userMobforpass;

  private ActivityForgotpasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btngetotp,
      @NonNull EditText etEmailText, @NonNull TextView forgotpasstxt,
      @NonNull ImageButton imgBtnBack, @NonNull LinearLayout llHelloFp,
      @NonNull LinearLayout llMobileOrEmail, @NonNull TextView tvErrorText,
      @NonNull EditText userMobforpass) {
    this.rootView = rootView;
    this.btngetotp = btngetotp;
    this.etEmailText = etEmailText;
    this.forgotpasstxt = forgotpasstxt;
    this.imgBtnBack = imgBtnBack;
    this.llHelloFp = llHelloFp;
    this.llMobileOrEmail = llMobileOrEmail;
    this.tvErrorText = tvErrorText;
    this.userMobforpass = userMobforpass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root then has no layout params from a container, so a caller that adds it later must
    // supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The inflater only uses parent
    // to resolve the root's layout params and never attaches it.
    View root = inflater.inflate(R.layout.activity_forgotpassword, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btngetotp;
      // Lookup order decides which id the error names. If both btngetotp and et_email_text are
      // absent, the message cites btngetotp because it is checked first.
      Button btngetotp = ViewBindings.findChildViewById(rootView, id);
      if (btngetotp == null) {
        break missingId;
      }

      id = R.id.et_email_text;
      EditText etEmailText = ViewBindings.findChildViewById(rootView, id);
      if (etEmailText == null) {
        break missingId;
      }

      id = R.id.forgotpasstxt;
      TextView forgotpasstxt = ViewBindings.findChildViewById(rootView, id);
      if (forgotpasstxt == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.ll_hello_fp;
      LinearLayout llHelloFp = ViewBindings.findChildViewById(rootView, id);
      if (llHelloFp == null) {
        break missingId;
      }

      id = R.id.ll_mobile_or_email;
      LinearLayout llMobileOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (llMobileOrEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.userMobforpass;
      EditText userMobforpass = ViewBindings.findChildViewById(rootView, id);
      if (userMobforpass == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityForgotpasswordBinding((RelativeLayout) rootView, btngetotp, etEmailText,
          forgotpasstxt, imgBtnBack, llHelloFp, llMobileOrEmail, tvErrorText, userMobforpass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with text such as Missing required view
    // with ID: com.raldebex.rsapptivelearn:id/tv_error_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
