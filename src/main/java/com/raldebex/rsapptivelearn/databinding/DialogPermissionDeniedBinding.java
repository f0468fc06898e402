/*
 * Holds typed references to the OK and quit buttons, the image and the CustomText message of the
 * dialog_permission_denied layout, rooted at a RelativeLayout. The inflate overloads build the
 * view tree and pass its root to bind. bind resolves four children by id in a fixed order and
 * constructs the holder only when all four are present. The first lookup that fails causes an
 * exception naming that id.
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

public final class DialogPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOK;

  @NonNull
  public final Button btnDialogQuit;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final CustomText dialogText;

  private DialogPermissionDeniedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOK, @NonNull Button btnDialogQuit, @NonNull ImageView dialogImage,
      @NonNull CustomText dialogText) {
    this.rootView = rootView;
    this.btnDialogOK = btnDialogOK;
    this.btnDialogQuit = btnDialogQuit;
    this.dialogImage = dialogImage;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below performs attachment and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDialogOK;
      Button btnDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOK == null) {
        break missingId;
      }

      id = R.id.btnDialogQuit;
      Button btnDialogQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogQuit == null) {
        break missingId;
      }

      // The ids dialog_image and dialog_text use underscores, while the fields use camel case.
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      // The found view must be a CustomText, or the assignment throws a ClassCastException.
      CustomText dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new DialogPermissionDeniedBinding((RelativeLayout) rootView, btnDialogOK,
          btnDialogQuit, dialogImage, dialogText);
    }
    // Only reached by a break, so id holds the first of the four lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
