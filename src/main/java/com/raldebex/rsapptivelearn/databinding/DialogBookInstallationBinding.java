/*
 * Binds the dialog_book_installation layout, which needs only two children under its
 * RelativeLayout root: a CustomText and a nested RelativeLayout. bind finds both by ID and returns
 * an instance, or throws naming whichever is missing first. inflate creates the tree and then
 * calls bind.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomText;

public final class DialogBookInstallationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomText dialogMessage;

  @NonNull
  public final RelativeLayout layoutDialogNet;

  private DialogBookInstallationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomText dialogMessage, @NonNull RelativeLayout layoutDialogNet) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.layoutDialogNet = layoutDialogNet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches. When attachToParent is true, the addView
    // below does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_book_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookInstallationBinding bind(@NonNull View rootView) {
    int id;
    // dialog_message is checked before layoutDialogNet, so if both are missing the exception names
    // dialog_message.
    missingId: {
      id = R.id.dialog_message;
      CustomText dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.layoutDialogNet;
      RelativeLayout layoutDialogNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNet == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById only looks beneath it.
      return new DialogBookInstallationBinding((RelativeLayout) rootView, dialogMessage,
          layoutDialogNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
