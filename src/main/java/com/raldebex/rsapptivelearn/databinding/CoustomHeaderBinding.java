/*
 * Holds only the RelativeLayout root of the coustom_header layout. No child views are looked up,
 * so bind just checks for null and casts, and both inflate overloads feed into it.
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

public final class CoustomHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CoustomHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only when asked and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.coustom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoustomHeaderBinding bind(@NonNull View rootView) {
    // With no children to search, this null check and the cast below are the only ways bind can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CoustomHeaderBinding((RelativeLayout) rootView);
  }
}
