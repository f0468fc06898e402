/*
 * Binds the custom_exit_dialog layout, a RelativeLayout holding an alert image, yes and no images,
 * rate-us and share images and a note text, to typed fields. inflate builds the layout and passes
 * its root to bind; bind can also be called on a view inflated elsewhere, such as a dialog's
 * content view. Lookups run in field order, and the first absent id ends in a NullPointerException
 * carrying that id's resource name.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class CustomExitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImageViewAlert;

  @NonNull
  public final ImageView mImageViewNo;

  @NonNull
  public final ImageView mImageViewRateUs;

  @NonNull
  public final ImageView mImageViewShare;

  @NonNull
  public final ImageView mImageViewYes;

  @NonNull
  public final TextView mTextViewNote;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private CustomExitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageViewAlert, @NonNull ImageView mImageViewNo,
      @NonNull ImageView mImageViewRateUs, @NonNull ImageView mImageViewShare,
      @NonNull ImageView mImageViewYes, @NonNull TextView mTextViewNote) {
    this.rootView = rootView;
    this.mImageViewAlert = mImageViewAlert;
    this.mImageViewNo = mImageViewNo;
    this.mImageViewRateUs = mImageViewRateUs;
    this.mImageViewShare = mImageViewShare;
    this.mImageViewYes = mImageViewYes;
    this.mTextViewNote = mTextViewNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no parent and no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below so the returned root is always
    // the layout's own root.
    View root = inflater.inflate(R.layout.custom_exit_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the missing view; e.g. if only
    // mImageViewShare is absent, the first three lookups pass and the message names
    // R.id.mImageViewShare.
    missingId: {
      id = R.id.mImageViewAlert;
      ImageView mImageViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewAlert == null) {
        break missingId;
      }

      id = R.id.mImageViewNo;
      ImageView mImageViewNo = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewNo == null) {
        break missingId;
      }

      id = R.id.mImageViewRateUs;
      ImageView mImageViewRateUs = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewRateUs == null) {
        break missingId;
      }

      id = R.id.mImageViewShare;
      ImageView mImageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewShare == null) {
        break missingId;
      }

      id = R.id.mImageViewYes;
      ImageView mImageViewYes = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewYes == null) {
        break missingId;
      }

      id = R.id.mTextViewNote;
      TextView mTextViewNote = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewNote == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new CustomExitDialogBinding((RelativeLayout) rootView, mImageViewAlert, mImageViewNo,
          mImageViewRateUs, mImageViewShare, mImageViewYes, mTextViewNote);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
