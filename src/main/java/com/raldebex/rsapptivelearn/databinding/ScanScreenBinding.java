/*
 * Binds the scan_screen layout, a RelativeLayout root, to one typed field per required child: a
 * sliding drawer, several image buttons with their surrounding relative layouts, a content
 * LinearLayout, a progress bar, an image and two text views. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind, and both paths end in bind. bind
 * looks up the twenty-one child ids in a fixed order and builds the binding only if every one is
 * found. If one is missing, it throws NullPointerException naming that id. The fields are final
 * and set once, so a binding always reflects the view tree it was built from.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ScanScreenBinding implements ViewBinding {
  /**
   * The top RelativeLayout of scan_screen, the same object passed to bind; getRoot returns it for
   * placing in a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps the id's spelling, so the field shares its name with the android.widget class; in
   * expressions the bare name means the variable, and in type positions it still means the class.
   */
  @NonNull
  public final SlidingDrawer SlidingDrawer;

  @NonNull
  public final ImageButton mImageButtonAbout;

  @NonNull
  public final ImageButton mImageButtonEnglishPro;

  @NonNull
  public final ImageButton mImageButtonFlash;

  @NonNull
  public final ImageButton mImageButtonHelp;

  @NonNull
  public final ImageButton mImageButtonMotivationPro;

  @NonNull
  public final ImageButton mImageButtonNotifications;

  @NonNull
  public final ImageButton mImageButtonSlide;

  @NonNull
  public final ImageButton mImageViewCamLogo;

  @NonNull
  public final ImageView mImageViewTap2Scan;

  @NonNull
  public final LinearLayout mLinearLayoutContent;

  @NonNull
  public final ProgressBar mProgressBarLoadingIndicator;

  @NonNull
  public final RelativeLayout mRelativeLayoutAbout;

  @NonNull
  public final RelativeLayout mRelativeLayoutEnglishPro;

  @NonNull
  public final RelativeLayout mRelativeLayoutFlash;

  @NonNull
  public final RelativeLayout mRelativeLayoutHelp;

  @NonNull
  public final RelativeLayout mRelativeLayoutMotivationPro;

  @NonNull
  public final RelativeLayout mRelativeLayoutNotifications;

  @NonNull
  public final RelativeLayout mRelativeLayoutViewTop;

  @NonNull
  public final TextView mTextViewAnimation;

  @NonNull
  public final TextView mTextViewTap;

  /**
   * Takes one argument per field in declaration order; bind passes them positionally, and many
   * share a type, so swapping two of the same type would still compile while binding the wrong
   * views.
   */
  private ScanScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingDrawer SlidingDrawer, @NonNull ImageButton mImageButtonAbout,
      @NonNull ImageButton mImageButtonEnglishPro, @NonNull ImageButton mImageButtonFlash,
      @NonNull ImageButton mImageButtonHelp, @NonNull ImageButton mImageButtonMotivationPro,
      @NonNull ImageButton mImageButtonNotifications, @NonNull ImageButton mImageButtonSlide,
      @NonNull ImageButton mImageViewCamLogo, @NonNull ImageView mImageViewTap2Scan,
      @NonNull LinearLayout mLinearLayoutContent,
      @NonNull ProgressBar mProgressBarLoadingIndicator,
      @NonNull RelativeLayout mRelativeLayoutAbout,
      @NonNull RelativeLayout mRelativeLayoutEnglishPro,
      @NonNull RelativeLayout mRelativeLayoutFlash, @NonNull RelativeLayout mRelativeLayoutHelp,
      @NonNull RelativeLayout mRelativeLayoutMotivationPro,
      @NonNull RelativeLayout mRelativeLayoutNotifications,
      @NonNull RelativeLayout mRelativeLayoutViewTop, @NonNull TextView mTextViewAnimation,
      @NonNull TextView mTextViewTap) {
    // Only stores references; no view is read or changed during construction.
    this.rootView = rootView;
    this.SlidingDrawer = SlidingDrawer;
    this.mImageButtonAbout = mImageButtonAbout;
    this.mImageButtonEnglishPro = mImageButtonEnglishPro;
    this.mImageButtonFlash = mImageButtonFlash;
    this.mImageButtonHelp = mImageButtonHelp;
    this.mImageButtonMotivationPro = mImageButtonMotivationPro;
    this.mImageButtonNotifications = mImageButtonNotifications;
    this.mImageButtonSlide = mImageButtonSlide;
    this.mImageViewCamLogo = mImageViewCamLogo;
    this.mImageViewTap2Scan = mImageViewTap2Scan;
    this.mLinearLayoutContent = mLinearLayoutContent;
    this.mProgressBarLoadingIndicator = mProgressBarLoadingIndicator;
    this.mRelativeLayoutAbout = mRelativeLayoutAbout;
    this.mRelativeLayoutEnglishPro = mRelativeLayoutEnglishPro;
    this.mRelativeLayoutFlash = mRelativeLayoutFlash;
    this.mRelativeLayoutHelp = mRelativeLayoutHelp;
    this.mRelativeLayoutMotivationPro = mRelativeLayoutMotivationPro;
    this.mRelativeLayoutNotifications = mRelativeLayoutNotifications;
    this.mRelativeLayoutViewTop = mRelativeLayoutViewTop;
    this.mTextViewAnimation = mTextViewAnimation;
    this.mTextViewTap = mTextViewTap;
  }

  /**
   * Returns the narrower RelativeLayout type, which ViewBinding allows because its method declares
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ScanScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the parent's type
    // without attaching; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.scan_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same id checks apply whether the caller inflated the
    // layout or already had the view.
    return bind(root);
  }

  @NonNull
  public static ScanScreenBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a lookup returns null and control breaks out, id
    // still holds the id of the view that was not found.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the single error
    // path; lookups stop at the first absent id, so only that one is reported even if several are
    // missing.
    missingId: {
      id = R.id.SlidingDrawer;
      // The result is assigned to the declared type, so a view that has this id but an unrelated
      // class fails with ClassCastException rather than a null result.
      SlidingDrawer SlidingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawer == null) {
        break missingId;
      }

      id = R.id.mImageButtonAbout;
      ImageButton mImageButtonAbout = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonAbout == null) {
        break missingId;
      }

      id = R.id.mImageButtonEnglishPro;
      ImageButton mImageButtonEnglishPro = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonEnglishPro == null) {
        break missingId;
      }

      id = R.id.mImageButtonFlash;
      ImageButton mImageButtonFlash = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonFlash == null) {
        break missingId;
      }

      id = R.id.mImageButtonHelp;
      ImageButton mImageButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonHelp == null) {
        break missingId;
      }

      id = R.id.mImageButtonMotivationPro;
      ImageButton mImageButtonMotivationPro = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonMotivationPro == null) {
        break missingId;
      }

      id = R.id.mImageButtonNotifications;
      ImageButton mImageButtonNotifications = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonNotifications == null) {
        break missingId;
      }

      id = R.id.mImageButtonSlide;
      ImageButton mImageButtonSlide = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonSlide == null) {
        break missingId;
      }

      // The result is held as an ImageButton, so the view carrying this id must be an ImageButton
      // or a subclass of it.
      id = R.id.mImageViewCamLogo;
      ImageButton mImageViewCamLogo = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCamLogo == null) {
        break missingId;
      }

      id = R.id.mImageViewTap2Scan;
      ImageView mImageViewTap2Scan = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewTap2Scan == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutContent;
      LinearLayout mLinearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutContent == null) {
        break missingId;
      }

      id = R.id.mProgressBarLoadingIndicator;
      ProgressBar mProgressBarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBarLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutAbout;
      RelativeLayout mRelativeLayoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutAbout == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutEnglishPro;
      RelativeLayout mRelativeLayoutEnglishPro = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutEnglishPro == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutFlash;
      RelativeLayout mRelativeLayoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutFlash == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutHelp;
      RelativeLayout mRelativeLayoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutHelp == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutMotivationPro;
      RelativeLayout mRelativeLayoutMotivationPro = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutMotivationPro == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutNotifications;
      RelativeLayout mRelativeLayoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutNotifications == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutViewTop;
      RelativeLayout mRelativeLayoutViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutViewTop == null) {
        break missingId;
      }

      id = R.id.mTextViewAnimation;
      TextView mTextViewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAnimation == null) {
        break missingId;
      }

      // Last lookup; passing this check means all twenty-one required ids resolved to views.
      id = R.id.mTextViewTap;
      TextView mTextViewTap = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTap == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded, so a wrong root class is
      // reported only when no child is missing.
      return new ScanScreenBinding((RelativeLayout) rootView, SlidingDrawer, mImageButtonAbout,
          mImageButtonEnglishPro, mImageButtonFlash, mImageButtonHelp, mImageButtonMotivationPro,
          mImageButtonNotifications, mImageButtonSlide, mImageViewCamLogo, mImageViewTap2Scan,
          mLinearLayoutContent, mProgressBarLoadingIndicator, mRelativeLayoutAbout,
          mRelativeLayoutEnglishPro, mRelativeLayoutFlash, mRelativeLayoutHelp,
          mRelativeLayoutMotivationPro, mRelativeLayoutNotifications, mRelativeLayoutViewTop,
          mTextViewAnimation, mTextViewTap);
    }
    // The id is resolved through the root's Resources to its full name; code that handles a
    // missing view has to catch NullPointerException, since that is the type thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
