/*
 * Gives typed access to the views of the dialog_space_alert layout: a button, an image, two
 * CustomText labels and a divider view under a RelativeLayout root. inflate creates the tree and
 * delegates to bind, which resolves the five children by id in a fixed order. It then hands them,
 * with the root, to the private constructor. The first lookup that finds nothing ends binding with
 * an exception, so a returned instance always has every field set.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomText;

public final class DialogSpaceAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOK;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final CustomText dialogMessage;

  @NonNull
  public final CustomText dialogTitle;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  private DialogSpaceAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogOK,
      @NonNull ImageView dialogImage, @NonNull CustomText dialogMessage,
      @NonNull CustomText dialogTitle, @NonNull View lineView) {
    this.rootView = rootView;
    this.btnDialogOK = btnDialogOK;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpaceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpaceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the returned view is the layout root that bind
    // expects; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_space_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpaceAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Five lookups must all succeed. Each failed check leaves id holding the id just searched, and
    // that id is reported after the block.
    missingId: {
      id = R.id.btnDialogOK;
      Button btnDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOK == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      // The lookup's return type is inferred from the assignment, so a view with this id that is
      // not a CustomText throws ClassCastException here rather than the missing-view error.
      CustomText dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomText dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only when all five views were found; throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new DialogSpaceAlertBinding((RelativeLayout) rootView, btnDialogOK, dialogImage,
          dialogMessage, dialogTitle, lineView);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
