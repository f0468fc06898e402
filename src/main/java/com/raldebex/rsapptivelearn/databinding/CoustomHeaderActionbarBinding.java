/*
 * Wraps the RelativeLayout root of the coustom_header_actionbar layout without binding any child
 * views, so getRoot is the only way in; bind checks for null and casts.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldebex.rsapptivelearn.R;

public final class CoustomHeaderActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CoustomHeaderActionbarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoustomHeaderActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoustomHeaderActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.coustom_header_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoustomHeaderActionbarBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named "rootView"; a non-null root that is not a RelativeLayout
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CoustomHeaderActionbarBinding((RelativeLayout) rootView);
  }
}
