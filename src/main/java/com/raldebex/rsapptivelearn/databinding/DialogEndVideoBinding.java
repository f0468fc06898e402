/*
 * Holds typed references to the two buttons and the answer text of the dialog_end_video layout,
 * whose root is a LinearLayout. Both inflate methods create the view tree and then hand its root
 * to bind, which can also be called directly on a root inflated elsewhere. bind looks up the three
 * children by id in a fixed order and builds the holder only when all of them are found. If any
 * lookup fails, it throws and names the first id that was missing.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class DialogEndVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mButtonDialogNo;

  @NonNull
  public final Button mButtonDialogYes;

  @NonNull
  public final TextView mTextViewAnswer;

  private DialogEndVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button mButtonDialogNo, @NonNull Button mButtonDialogYes,
      @NonNull TextView mTextViewAnswer) {
    this.rootView = rootView;
    this.mButtonDialogNo = mButtonDialogNo;
    this.mButtonDialogYes = mButtonDialogYes;
    this.mTextViewAnswer = mTextViewAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens only through the explicit addView
    // below. Passing attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_end_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mButtonDialogNo;
      Button mButtonDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDialogNo == null) {
        break missingId;
      }

      id = R.id.mButtonDialogYes;
      Button mButtonDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDialogYes == null) {
        break missingId;
      }

      id = R.id.mTextViewAnswer;
      TextView mTextViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAnswer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new DialogEndVideoBinding((LinearLayout) rootView, mButtonDialogNo, mButtonDialogYes,
          mTextViewAnswer);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
