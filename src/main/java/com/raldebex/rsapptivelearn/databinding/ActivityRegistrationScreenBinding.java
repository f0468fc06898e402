/*
 * Collects typed references to every view in the registration screen layout, each found once by
 * resource id under a RelativeLayout root. Callers get an instance from inflate, which inflates
 * the layout and passes its root to bind, or they call bind directly on a view tree that already
 * exists. bind resolves the ids in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. A constructed instance therefore holds no null
 * fields. The fields are final and never reassigned, so an instance always mirrors the tree it was
 * bound to.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;

/**
 * A ViewBinding implementation for {@code R.layout.activity_registration_screen}.
 */
public final class ActivityRegistrationScreenBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to RelativeLayout; getRoot returns it, and the
   * public field main refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the private constructor from a non-null lookup
   * result in bind; nothing in this class changes it afterwards.
   */
  @NonNull
  public final TextInputLayout CityWrapper;

  @NonNull
  public final TextInputLayout ClassWrapper;

  @NonNull
  public final TextInputLayout EmailWrapper;

  @NonNull
  public final TextInputLayout MobileWrapper;

  @NonNull
  public final TextInputLayout NameWrapper;

  @NonNull
  public final TextInputLayout SchoolWrapper;

  @NonNull
  public final TextInputLayout SectionWrapper;

  @NonNull
  public final TextInputLayout StateWrapper;

  /**
   * CustomLoadingButton is a project view type, so bind requires the view under R.id.btnRegister
   * to be that class or a subclass; any other type fails with a ClassCastException.
   */
  @NonNull
  public final CustomLoadingButton btnRegister;

  /**
   * The layout id is dialog_image while the field is dialogImage; bind looks it up by
   * R.id.dialog_image, so renaming the id in the layout means changing that lookup too.
   */
  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final EditText etSection;

  @NonNull
  public final EditText etState;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutRegistration;

  @NonNull
  public final LinearLayout layoutSchool;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Unlike the other layout fields, layoutclass and layoutsection are all lowercase, matching
   * their ids R.id.layoutclass and R.id.layoutsection, which bind uses as written.
   */
  @NonNull
  public final LinearLayout layoutclass;

  @NonNull
  public final LinearLayout layoutsection;

  /**
   * These four loading buttons are looked up by their own ids, separately from btnRegister, and
   * must also be CustomLoadingButton instances.
   */
  @NonNull
  public final CustomLoadingButton mCityLoadingButton;

  @NonNull
  public final CustomLoadingButton mClassLoadingButton;

  @NonNull
  public final ImageView mImageCity;

  @NonNull
  public final ImageView mImageClass;

  @NonNull
  public final ImageView mImageEmail;

  @NonNull
  public final ImageView mImageMobile;

  @NonNull
  public final ImageView mImageName;

  @NonNull
  public final ImageView mImageSchool;

  @NonNull
  public final ImageView mImageSection;

  @NonNull
  public final ImageView mImageState;

  @NonNull
  public final CustomLoadingButton mSchoolLoadingButton;

  @NonNull
  public final CustomLoadingButton mSectionLoadingButton;

  /**
   * bind does not look main up by id; it is a cast of the root view itself, so main and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView textHeader;

  /**
   * The field tvSignupText comes from the id tv_signup_text; the field name drops the underscores,
   * but the lookup in bind uses the original id.
   */
  @NonNull
  public final TextView tvSignupText;

  @NonNull
  public final TextView tvTermsPolicy;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * argument is ever null. Arguments are matched by position, and many share a type (for example
   * eight EditText and thirteen LinearLayout parameters), so two swapped arguments would still
   * compile and leave fields pointing at the wrong views.
   */
  private ActivityRegistrationScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout CityWrapper, @NonNull TextInputLayout ClassWrapper,
      @NonNull TextInputLayout EmailWrapper, @NonNull TextInputLayout MobileWrapper,
      @NonNull TextInputLayout NameWrapper, @NonNull TextInputLayout SchoolWrapper,
      @NonNull TextInputLayout SectionWrapper, @NonNull TextInputLayout StateWrapper,
      @NonNull CustomLoadingButton btnRegister, @NonNull ImageView dialogImage,
      @NonNull EditText etCity, @NonNull EditText etClass, @NonNull EditText etEmail,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etSchool,
      @NonNull EditText etSection, @NonNull EditText etState, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCity, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutMiddle, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutRegistration,
      @NonNull LinearLayout layoutSchool, @NonNull LinearLayout layoutState,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutclass,
      @NonNull LinearLayout layoutsection, @NonNull CustomLoadingButton mCityLoadingButton,
      @NonNull CustomLoadingButton mClassLoadingButton, @NonNull ImageView mImageCity,
      @NonNull ImageView mImageClass, @NonNull ImageView mImageEmail,
      @NonNull ImageView mImageMobile, @NonNull ImageView mImageName,
      @NonNull ImageView mImageSchool, @NonNull ImageView mImageSection,
      @NonNull ImageView mImageState, @NonNull CustomLoadingButton mSchoolLoadingButton,
      @NonNull CustomLoadingButton mSectionLoadingButton, @NonNull RelativeLayout main,
      @NonNull TextView textHeader, @NonNull TextView tvSignupText,
      @NonNull TextView tvTermsPolicy) {
    // Each parameter is stored in the field of the same name; the order here does not matter
    // because nothing is read during construction.
    this.rootView = rootView;
    this.CityWrapper = CityWrapper;
    this.ClassWrapper = ClassWrapper;
    this.EmailWrapper = EmailWrapper;
    this.MobileWrapper = MobileWrapper;
    this.NameWrapper = NameWrapper;
    this.SchoolWrapper = SchoolWrapper;
    this.SectionWrapper = SectionWrapper;
    this.StateWrapper = StateWrapper;
    this.btnRegister = btnRegister;
    this.dialogImage = dialogImage;
    this.etCity = etCity;
    this.etClass = etClass;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etSchool = etSchool;
    this.etSection = etSection;
    this.etState = etState;
    this.layoutBottom = layoutBottom;
    this.layoutCity = layoutCity;
    this.layoutEmail = layoutEmail;
    this.layoutMiddle = layoutMiddle;
    this.layoutMobile = layoutMobile;
    this.layoutName = layoutName;
    this.layoutRegistration = layoutRegistration;
    this.layoutSchool = layoutSchool;
    this.layoutState = layoutState;
    this.layoutTop = layoutTop;
    this.layoutclass = layoutclass;
    this.layoutsection = layoutsection;
    this.mCityLoadingButton = mCityLoadingButton;
    this.mClassLoadingButton = mClassLoadingButton;
    this.mImageCity = mImageCity;
    this.mImageClass = mImageClass;
    this.mImageEmail = mImageEmail;
    this.mImageMobile = mImageMobile;
    this.mImageName = mImageName;
    this.mImageSchool = mImageSchool;
    this.mImageSection = mImageSection;
    this.mImageState = mImageState;
    this.mSchoolLoadingButton = mSchoolLoadingButton;
    this.mSectionLoadingButton = mSectionLoadingButton;
    this.main = main;
    this.textHeader = textHeader;
    this.tvSignupText = tvSignupText;
    this.tvTermsPolicy = tvTermsPolicy;
  }

  /**
   * This overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers
   * can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. With no parent, the inflater cannot build layout
   * params for the root, so layout_* attributes on the root element have no effect until the view
   * is added to a container.
   */
  @NonNull
  public static ActivityRegistrationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the root get layout params from its layout_* attributes;
   * attachToParent only decides whether the root is also added to that parent.
   */
  @NonNull
  public static ActivityRegistrationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater here. With true, the inflater would return the parent
    // rather than the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_registration_screen, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after being added to the parent, so a missing view still throws even
    // though the tree is now attached.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_registration_screen, or of a tree with the same ids and
   * view types. A root that is not a RelativeLayout passes every id lookup and then fails with a
   * ClassCastException where main is assigned.
   */
  @NonNull
  public static ActivityRegistrationScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break from this labeled block skips the return and goes to the error path with id still
    // set to the failing lookup. For example, if etEmail is absent, the first thirteen lookups
    // succeed, the fourteenth breaks, id equals R.id.etEmail, and no later ids are checked.
    missingId: {
      id = R.id.CityWrapper;
      // findChildViewById returns a generic type whose cast is unchecked, so a view found under
      // this id with the wrong class fails at this assignment with a ClassCastException rather
      // than through the missing-id path.
      TextInputLayout CityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (CityWrapper == null) {
        break missingId;
      }

      id = R.id.ClassWrapper;
      TextInputLayout ClassWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ClassWrapper == null) {
        break missingId;
      }

      id = R.id.EmailWrapper;
      TextInputLayout EmailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (EmailWrapper == null) {
        break missingId;
      }

      id = R.id.MobileWrapper;
      TextInputLayout MobileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (MobileWrapper == null) {
        break missingId;
      }

      id = R.id.NameWrapper;
      TextInputLayout NameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (NameWrapper == null) {
        break missingId;
      }

      id = R.id.SchoolWrapper;
      TextInputLayout SchoolWrapper = ViewBindings.findChildViewById(rootView, id);
      if (SchoolWrapper == null) {
        break missingId;
      }

      id = R.id.SectionWrapper;
      TextInputLayout SectionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (SectionWrapper == null) {
        break missingId;
      }

      id = R.id.StateWrapper;
      TextInputLayout StateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (StateWrapper == null) {
        break missingId;
      }

      // The check order follows the order of the fields, so when several views are missing, only
      // the first in this order is reported.
      id = R.id.btnRegister;
      CustomLoadingButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etClass;
      EditText etClass = ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSchool;
      EditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.etSection;
      EditText etSection = ViewBindings.findChildViewById(rootView, id);
      if (etSection == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutMiddle;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layoutMobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutRegistration;
      LinearLayout layoutRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegistration == null) {
        break missingId;
      }

      id = R.id.layoutSchool;
      LinearLayout layoutSchool = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchool == null) {
        break missingId;
      }

      id = R.id.layoutState;
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutclass;
      LinearLayout layoutclass = ViewBindings.findChildViewById(rootView, id);
      if (layoutclass == null) {
        break missingId;
      }

      id = R.id.layoutsection;
      LinearLayout layoutsection = ViewBindings.findChildViewById(rootView, id);
      if (layoutsection == null) {
        break missingId;
      }

      // These loading buttons are required just like the text fields; a layout variant that leaves
      // any of them out makes bind throw.
      id = R.id.mCityLoadingButton;
      CustomLoadingButton mCityLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (mCityLoadingButton == null) {
        break missingId;
      }

      id = R.id.mClassLoadingButton;
      CustomLoadingButton mClassLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (mClassLoadingButton == null) {
        break missingId;
      }

      id = R.id.mImageCity;
      ImageView mImageCity = ViewBindings.findChildViewById(rootView, id);
      if (mImageCity == null) {
        break missingId;
      }

      id = R.id.mImageClass;
      ImageView mImageClass = ViewBindings.findChildViewById(rootView, id);
      if (mImageClass == null) {
        break missingId;
      }

      id = R.id.mImageEmail;
      ImageView mImageEmail = ViewBindings.findChildViewById(rootView, id);
      if (mImageEmail == null) {
        break missingId;
      }

      id = R.id.mImageMobile;
      ImageView mImageMobile = ViewBindings.findChildViewById(rootView, id);
      if (mImageMobile == null) {
        break missingId;
      }

      id = R.id.mImageName;
      ImageView mImageName = ViewBindings.findChildViewById(rootView, id);
      if (mImageName == null) {
        break missingId;
      }

      id = R.id.mImageSchool;
      ImageView mImageSchool = ViewBindings.findChildViewById(rootView, id);
      if (mImageSchool == null) {
        break missingId;
      }

      id = R.id.mImageSection;
      ImageView mImageSection = ViewBindings.findChildViewById(rootView, id);
      if (mImageSection == null) {
        break missingId;
      }

      id = R.id.mImageState;
      ImageView mImageState = ViewBindings.findChildViewById(rootView, id);
      if (mImageState == null) {
        break missingId;
      }

      id = R.id.mSchoolLoadingButton;
      CustomLoadingButton mSchoolLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (mSchoolLoadingButton == null) {
        break missingId;
      }

      id = R.id.mSectionLoadingButton;
      CustomLoadingButton mSectionLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (mSectionLoadingButton == null) {
        break missingId;
      }

      // No lookup is done here, and the id variable is not updated, so this cast cannot reach the
      // missing-id message; a wrong root type surfaces as a ClassCastException at this point.
      RelativeLayout main = (RelativeLayout) rootView;

      // The last three lookups still run after main is assigned, so a missing text view is
      // reported with its own id, not with the root's.
      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.tv_signup_text;
      TextView tvSignupText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupText == null) {
        break missingId;
      }

      id = R.id.tvTermsPolicy;
      TextView tvTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      // This is reached only when all forty-six lookups have returned non-null; rootView is cast
      // again to fill the private root field alongside main.
      return new ActivityRegistrationScreenBinding((RelativeLayout) rootView, CityWrapper,
          ClassWrapper, EmailWrapper, MobileWrapper, NameWrapper, SchoolWrapper, SectionWrapper,
          StateWrapper, btnRegister, dialogImage, etCity, etClass, etEmail, etMobile, etName,
          etSchool, etSection, etState, layoutBottom, layoutCity, layoutEmail, layoutMiddle,
          layoutMobile, layoutName, layoutRegistration, layoutSchool, layoutState, layoutTop,
          layoutclass, layoutsection, mCityLoadingButton, mClassLoadingButton, mImageCity,
          mImageClass, mImageEmail, mImageMobile, mImageName, mImageSchool, mImageSection,
          mImageState, mSchoolLoadingButton, mSectionLoadingButton, main, textHeader, tvSignupText,
          tvTermsPolicy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It would throw Resources.NotFoundException for an unknown id, but every id here comes from
    // the app's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than a custom type, so callers that catch it
    // cannot tell a missing view apart from other null dereferences without reading the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
