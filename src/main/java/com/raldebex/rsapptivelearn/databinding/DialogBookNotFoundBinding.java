/*
 * Binds the dialog_book_not_found layout: a RelativeLayout root and seven required children, which
 * are two buttons, an image, two CustomText views and two plain Views, lineView and lineView1.
 * inflate builds the tree and forwards it to bind, and bind resolves the children by ID in
 * declaration order. Any missing child stops bind with an exception that names it, so a
 * constructed instance never holds a null field.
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

public final class DialogBookNotFoundBinding implements ViewBinding {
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

  @NonNull
  public final View lineView1;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private DialogBookNotFoundBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogNo,
      @NonNull Button btnDialogYes, @NonNull ImageView dialogImage,
      @NonNull CustomText dialogMessage, @NonNull CustomText dialogTitle,
      @NonNull View lineView, @NonNull View lineView1) {
    this.rootView = rootView;
    this.btnDialogNo = btnDialogNo;
    this.btnDialogYes = btnDialogYes;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.lineView = lineView;
    this.lineView1 = lineView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView does that below, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and keeps in id the ID of the
    // view that was not found.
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

      // lineView and lineView1 are typed as View, so only View members are available on them.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new DialogBookNotFoundBinding((RelativeLayout) rootView, btnDialogNo, btnDialogYes,
          dialogImage, dialogMessage, dialogTitle, lineView, lineView1);
    }
    // For example, if everything up to lineView is found but lineView1 is not, id is
    // R.id.lineView1 and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
