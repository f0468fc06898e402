/*
 * Holds typed references to the eighteen views of the activity_login layout: three EditText
 * fields, a Button, an ImageView, five TextViews, six LinearLayouts and two RelativeLayouts.
 * inflate builds the tree and passes it to bind. bind looks up seventeen ids one after another and
 * reuses the root itself as loginlyt. It returns a populated instance only when every lookup
 * succeeds, and otherwise throws naming the first id it could not find. Fields are final and set
 * once in the constructor.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout. The same object is also exposed as
   * loginlyt.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLetsGo;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llSignupText;

  @NonNull
  public final LinearLayout login;

  /**
   * Not a child lookup: bind assigns the root itself here, so loginlyt and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout loginlyt;

  @NonNull
  public final ImageView passwordImage;

  @NonNull
  public final LinearLayout rsLogo;

  /**
   * A RelativeLayout found by id inside the root, distinct from the root that loginlyt refers to.
   */
  @NonNull
  public final RelativeLayout signup;

  @NonNull
  public final TextView signuptext;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvSignupText;

  @NonNull
  public final TextView tvTermsPolicyText;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userPasswrd;

  @NonNull
  public final EditText userPhone;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLetsGo,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llSignupText,
      @NonNull LinearLayout login, @NonNull RelativeLayout loginlyt,
      @NonNull ImageView passwordImage, @NonNull LinearLayout rsLogo,
      @NonNull RelativeLayout signup, @NonNull TextView signuptext, @NonNull TextView topText,
      @NonNull TextView tvForgotPass, @NonNull TextView tvSignupText,
      @NonNull TextView tvTermsPolicyText, @NonNull EditText userEmail,
      @NonNull EditText userPasswrd, @NonNull EditText userPhone) {
    this.rootView = rootView;
    this.btnLetsGo = btnLetsGo;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.llPassword = llPassword;
    this.llSignupText = llSignupText;
    this.login = login;
    this.loginlyt = loginlyt;
    this.passwordImage = passwordImage;
    this.rsLogo = rsLogo;
    this.signup = signup;
    this.signuptext = signuptext;
    this.topText = topText;
    this.tvForgotPass = tvForgotPass;
    this.tvSignupText = tvSignupText;
    this.tvTermsPolicyText = tvTermsPolicyText;
    this.userEmail = userEmail;
    this.userPasswrd = userPasswrd;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind was given, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no container layout params until a caller attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only place attachment happens. parent
    // is passed only to build layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnLetsGo;
      // Each lookup writes its id before searching, so on failure the id left behind is exactly
      // the missing one. For example, if userEmail and userPhone are both absent, the exception
      // names userEmail because it is checked earlier.
      Button btnLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsGo == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_signup_text;
      LinearLayout llSignupText = ViewBindings.findChildViewById(rootView, id);
      if (llSignupText == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view NullPointerException.
      RelativeLayout loginlyt = (RelativeLayout) rootView;

      id = R.id.password_image;
      ImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordImage == null) {
        break missingId;
      }

      id = R.id.rsLogo;
      LinearLayout rsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rsLogo == null) {
        break missingId;
      }

      id = R.id.signup;
      RelativeLayout signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.signuptext;
      TextView signuptext = ViewBindings.findChildViewById(rootView, id);
      if (signuptext == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tv_signup_text;
      TextView tvSignupText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupText == null) {
        break missingId;
      }

      id = R.id.tv_terms_policy_text;
      TextView tvTermsPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicyText == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userPasswrd;
      EditText userPasswrd = ViewBindings.findChildViewById(rootView, id);
      if (userPasswrd == null) {
        break missingId;
      }

      id = R.id.userPhone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The argument order must match the
      // constructor's parameter order, because many neighbours share a type and a swap would still
      // compile.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLetsGo, llEmail, llMobile,
          llPassword, llSignupText, login, loginlyt, passwordImage, rsLogo, signup, signuptext,
          topText, tvForgotPass, tvSignupText, tvTermsPolicyText, userEmail, userPasswrd, userPhone);
    }
    // getResourceName returns package:type/entry, so the message reads like Missing required view
    // with ID: com.raldebex.rsapptivelearn:id/userPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
