/*
 * Binds the dialog_book_delete layout: a RelativeLayout root and six required children, which are
 * two buttons, an image, two CustomText views and a plain View named lineView. bind resolves them
 * by ID in a fixed order, and inflate creates the tree first and then calls bind. A returned
 * instance always has all six children set, because a missing one ends bind with an exception
 * before the constructor runs.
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

public final class DialogBookDeleteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogNo;

  @NonNull
  public final Button btnDialogYes;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final CustomText dialogMessage;

  @NonNull
  public final CustomText dialogTitle;

  @NonNull
  public final View lineView;

  private DialogBookDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogNo,
      @NonNull Button btnDialogYes, @NonNull ImageView dialogImage,
      @NonNull CustomText dialogMessage, @NonNull CustomText dialogTitle, @NonNull View lineView) {
    this.rootView = rootView;
    this.btnDialogNo = btnDialogNo;
    this.btnDialogYes = btnDialogYes;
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
  public static DialogBookDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here. Attaching is done only by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break carries the failing ID out of the block.
    missingId: {
      id = R.id.btnDialogNo;
      Button btnDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNo == null) {
        break missingId;
      }

      id = R.id.btnDialogYes;
      Button btnDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYes == null) {
        break missingId;
      }

      // The snake_case IDs dialog_image, dialog_message and dialog_title are stored in the fields
      // dialogImage, dialogMessage and dialogTitle.
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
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

      // All six lookups passed; the cast fails for a root that is not a RelativeLayout.
      return new DialogBookDeleteBinding((RelativeLayout) rootView, btnDialogNo, btnDialogYes,
          dialogImage, dialogMessage, dialogTitle, lineView);
    }
    // For example, if both buttons are found but dialog_image is not, id is R.id.dialog_image and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
