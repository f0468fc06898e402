/*
 * Wraps the reset-password layout so callers reach its views through typed final fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or calls bind on a root that is already inflated. bind looks up each
 * required view by id in a fixed order and builds an instance only once every lookup has returned
 * a view. The first id absent from the hierarchy stops binding with a NullPointerException that
 * names it. An instance holds nothing but view references, and they never change after
 * construction.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and that is what keeps
 * every NonNull field filled.
 */
public final class ActivityResetpasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a layout with another
   * top element fails with a ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etReEnterNewPassword;

  @NonNull
  public final TextView hellotxt;

  @NonNull
  public final ImageView imgCurrentPassword;

  @NonNull
  public final ImageView imgNewPassword;

  @NonNull
  public final ImageView imgReEnterPassword;

  @NonNull
  public final LinearLayout llHelloFp;

  @NonNull
  public final LinearLayout llMobileOrEmail;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llTermsPrivacy;

  @NonNull
  public final ImageButton toolbarIconResetforpas;

  @NonNull
  public final AppCompatTextView toolbarTxtResetForPas;

  @NonNull
  public final Toolbar toolbarmainresetforpas;

  /**
   * These fields, like the others, are plain references to views found under the root; the binding
   * never reads or writes their text or state.
   */
  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvErrorTextReEnter;

  @NonNull
  public final TextView tvOldPasswordError;

  @NonNull
  public final TextView tvSignupText;

  @NonNull
  public final TextView tvTermsPolicyText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; every null check happens in bind before this runs, so no argument here
   * is ever null.
   */
  private ActivityResetpasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSubmit,
      @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etReEnterNewPassword, @NonNull TextView hellotxt,
      @NonNull ImageView imgCurrentPassword, @NonNull ImageView imgNewPassword,
      @NonNull ImageView imgReEnterPassword, @NonNull LinearLayout llHelloFp,
      @NonNull LinearLayout llMobileOrEmail, @NonNull LinearLayout llOldPassword,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llTermsPrivacy,
      @NonNull ImageButton toolbarIconResetforpas,
      @NonNull AppCompatTextView toolbarTxtResetForPas,
      @NonNull Toolbar toolbarmainresetforpas, @NonNull TextView tvErrorText,
      @NonNull TextView tvErrorTextReEnter, @NonNull TextView tvOldPasswordError,
      @NonNull TextView tvSignupText, @NonNull TextView tvTermsPolicyText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etReEnterNewPassword = etReEnterNewPassword;
    this.hellotxt = hellotxt;
    this.imgCurrentPassword = imgCurrentPassword;
    this.imgNewPassword = imgNewPassword;
    this.imgReEnterPassword = imgReEnterPassword;
    this.llHelloFp = llHelloFp;
    this.llMobileOrEmail = llMobileOrEmail;
    this.llOldPassword = llOldPassword;
    this.llPassword = llPassword;
    this.llTermsPrivacy = llTermsPrivacy;
    this.toolbarIconResetforpas = toolbarIconResetforpas;
    this.toolbarTxtResetForPas = toolbarTxtResetForPas;
    this.toolbarmainresetforpas = toolbarmainresetforpas;
    this.tvErrorText = tvErrorText;
    this.tvErrorTextReEnter = tvErrorTextReEnter;
    this.tvOldPasswordError = tvOldPasswordError;
    this.tvSignupText = tvSignupText;
    this.tvTermsPolicyText = tvTermsPolicyText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was given to bind on every call, the top of the
    // hierarchy that holds every other field.
    return rootView;
  }

  @NonNull
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true; passing parent still
    // lets the inflater build layout params suited to it, and attaching by hand below keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_resetpassword, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResetpasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that any break out of this labeled block leaves it
    // holding the id that failed; the lines after the block depend on that.
    missingId: {
      // Lookups run in field order, so if several views are absent only the first is reported;
      // with both appBar and btn_submit missing, the message names appBar.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_re_enter_new_password;
      EditText etReEnterNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etReEnterNewPassword == null) {
        break missingId;
      }

      id = R.id.hellotxt;
      TextView hellotxt = ViewBindings.findChildViewById(rootView, id);
      if (hellotxt == null) {
        break missingId;
      }

      id = R.id.imgCurrentPassword;
      ImageView imgCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentPassword == null) {
        break missingId;
      }

      id = R.id.imgNewPassword;
      ImageView imgNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPassword == null) {
        break missingId;
      }

      id = R.id.imgReEnterPassword;
      ImageView imgReEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgReEnterPassword == null) {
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

      id = R.id.llOldPassword;
      LinearLayout llOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (llOldPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_Terms_Privacy;
      LinearLayout llTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llTermsPrivacy == null) {
        break missingId;
      }

      // The lookup's result type comes from the variable it is assigned to, so a view with this id
      // but of another class fails with a ClassCastException here, not with the missing-view
      // error.
      id = R.id.toolbar_icon_resetforpas;
      ImageButton toolbarIconResetforpas = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconResetforpas == null) {
        break missingId;
      }

      id = R.id.toolbar_txt_resetForPas;
      AppCompatTextView toolbarTxtResetForPas = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTxtResetForPas == null) {
        break missingId;
      }

      id = R.id.toolbarmainresetforpas;
      Toolbar toolbarmainresetforpas = ViewBindings.findChildViewById(rootView, id);
      if (toolbarmainresetforpas == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_error_text_re_enter;
      TextView tvErrorTextReEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTextReEnter == null) {
        break missingId;
      }

      id = R.id.tvOldPasswordError;
      TextView tvOldPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordError == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views; the root cast happens here, after them.
      return new ActivityResetpasswordBinding((RelativeLayout) rootView, appBar, btnSubmit,
          etCurrentPassword, etNewPassword, etReEnterNewPassword, hellotxt, imgCurrentPassword,
          imgNewPassword, imgReEnterPassword, llHelloFp, llMobileOrEmail, llOldPassword,
          llPassword, llTermsPrivacy, toolbarIconResetforpas, toolbarTxtResetForPas,
          toolbarmainresetforpas, tvErrorText, tvErrorTextReEnter, tvOldPasswordError,
          tvSignupText, tvTermsPolicyText, tvTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form for the
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built on this path, so a partly filled binding never escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
