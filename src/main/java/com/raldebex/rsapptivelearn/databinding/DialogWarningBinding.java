/*
 * Gives typed access to the views of the dialog_warning layout: a FrameLayout root holding a
 * LinearLayout and a message TextView. inflate creates the tree and passes the root to bind. bind
 * finds both children by id, in order, and either builds the binding or throws, naming the first
 * one that is absent.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mainLayoutParents;

  @NonNull
  public final TextView textMessage;

  private DialogWarningBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mainLayoutParents, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.mainLayoutParents = mainLayoutParents;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If mainLayoutParents is missing, textMessage is never searched, and the error names
    // mainLayoutParents.
    missingId: {
      id = R.id.mainLayoutParents;
      LinearLayout mainLayoutParents = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutParents == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new DialogWarningBinding((FrameLayout) rootView, mainLayoutParents, textMessage);
    }
    // Reports the id held when the block was left, which is always the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
