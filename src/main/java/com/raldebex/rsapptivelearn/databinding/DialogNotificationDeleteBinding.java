/*
 * Holds typed references to the yes and no buttons, the image, the title and message texts and a
 * divider view of the dialog_notification_delete layout, rooted at a RelativeLayout. Each inflate
 * overload builds the view tree and passes its root to bind. bind resolves six children by id in a
 * fixed order and creates the holder only when every one is present. The first missing id is
 * reported in a thrown exception.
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

public final class DialogNotificationDeleteBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so any widget with the lineView id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  private DialogNotificationDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogNo, @NonNull Button btnDialogYes, @NonNull ImageView dialogImage,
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
  public static DialogNotificationDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the addView below.
    // That call throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      // Ids in the layout use underscores, for example dialog_image, while the fields use camel
      // case, so lookups must use the R.id names.
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      // Both the message and the title must be CustomText instances, otherwise assigning the found
      // view throws a ClassCastException.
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

      // The cast requires a RelativeLayout root.
      return new DialogNotificationDeleteBinding((RelativeLayout) rootView, btnDialogNo,
          btnDialogYes, dialogImage, dialogMessage, dialogTitle, lineView);
    }
    // Only reached by a break, so id names the first of the six lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
