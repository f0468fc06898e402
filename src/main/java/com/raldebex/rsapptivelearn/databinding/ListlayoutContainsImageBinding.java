/*
 * Wraps the listlayout_contains_image view tree so callers reach its image child through a typed
 * field instead of repeated lookups. Both inflate overloads build the tree and pass it to bind,
 * which finds the one required child, casts the root and constructs the instance. bind can also be
 * called on a tree inflated elsewhere.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ListlayoutContainsImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView item;

  @NonNull
  public final RelativeLayout mRelativeLayoutParent;

  private ListlayoutContainsImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView item, @NonNull RelativeLayout mRelativeLayoutParent) {
    this.rootView = rootView;
    this.item = item;
    this.mRelativeLayoutParent = mRelativeLayoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListlayoutContainsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListlayoutContainsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters. Attaching happens in addView
    // below, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.listlayout_contains_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListlayoutContainsImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.item;
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      RelativeLayout mRelativeLayoutParent = (RelativeLayout) rootView;

      return new ListlayoutContainsImageBinding((RelativeLayout) rootView, item,
          mRelativeLayoutParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
