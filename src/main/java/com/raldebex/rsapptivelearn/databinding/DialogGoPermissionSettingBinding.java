/*
 * Holds typed references to the cancel and go-to-setting buttons, the image and the CustomText
 * message of the dialog_go_permission_setting layout, rooted at a RelativeLayout. The inflate
 * overloads create the view tree and delegate to bind, which can also wrap a root that was
 * inflated elsewhere. bind resolves four children by id in declaration order and only constructs
 * the holder once all four are non-null. The first lookup that fails aborts binding with an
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

public final class DialogGoPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogGoSetting;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final CustomText dialogText;

  private DialogGoPermissionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogGoSetting,
      @NonNull ImageView dialogImage, @NonNull CustomText dialogText) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogGoSetting = btnDialogGoSetting;
    this.dialogImage = dialogImage;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false; the addView below performs attachment and throws a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_go_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoPermissionSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogGoSetting;
      Button btnDialogGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogGoSetting == null) {
        break missingId;
      }

      // Resource ids use underscores while the fields use camel case, so lookups must use R.id
      // names such as dialog_image.
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      // The found view must be a CustomText, or the assignment fails with a ClassCastException.
      CustomText dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogGoPermissionSettingBinding((RelativeLayout) rootView, btnDialogCancel,
          btnDialogGoSetting, dialogImage, dialogText);
    }
    // Only reached by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
