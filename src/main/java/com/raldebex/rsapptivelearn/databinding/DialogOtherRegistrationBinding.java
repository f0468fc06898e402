/*
 * Holds typed references to the yes and no buttons, the image, the title and message texts and two
 * divider views of the dialog_other_registration layout, rooted at a RelativeLayout. Both inflate
 * overloads build the view tree and then call bind, which can also wrap a root that was inflated
 * elsewhere. bind resolves seven children by id in a fixed order and constructs the holder only
 * when all seven are found. Otherwise it throws, naming the first id that was missing.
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

public final class DialogOtherRegistrationBinding implements ViewBinding {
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

  /**
   * Both divider fields are typed as plain View, so any widget carrying lineView or lineView1
   * satisfies the lookups.
   */
  @NonNull
  public final View lineView1;

  private DialogOtherRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogNo, @NonNull Button btnDialogYes, @NonNull ImageView dialogImage,
      @NonNull CustomText dialogMessage, @NonNull CustomText dialogTitle, @NonNull View lineView,
      @NonNull View lineView1) {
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
  public static DialogOtherRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which throws a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_other_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherRegistrationBinding bind(@NonNull View rootView) {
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

      // The layout uses underscore ids such as dialog_image, so lookups must use the R.id names
      // rather than the field names.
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

      // This lookup is the last, so lineView1 is reported only when all six earlier children were
      // found.
      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogOtherRegistrationBinding((RelativeLayout) rootView, btnDialogNo,
          btnDialogYes, dialogImage, dialogMessage, dialogTitle, lineView, lineView1);
    }
    // Only reached by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
