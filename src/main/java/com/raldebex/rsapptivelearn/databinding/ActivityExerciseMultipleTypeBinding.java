/*
 * Exposes the required views of activity_exercise_multiple_type under a RelativeLayout root: an
 * app bar, a toolbar, an included customToolbar, a footer container and a RecyclerView. Callers
 * inflate through either overload or pass an existing tree to bind. bind finds the five child
 * views in order and wraps the included one in a CustomActionbarBinding. It creates the instance
 * only when none is missing, and otherwise throws with the resource name of the first missing id.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;

public final class ActivityExerciseMultipleTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding over the included customToolbar view, giving typed access to its inner views.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The same object as rootView: bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityExerciseMultipleTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomActionbarBinding customToolbar,
      @NonNull FrameLayout footerContainer, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customToolbar = customToolbar;
    this.footerContainer = footerContainer;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseMultipleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseMultipleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the inflated root; attaching is done
    // afterwards by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exercise_multiple_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseMultipleTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If appBar is missing, the break comes at once, no other view is searched, and the message
    // ends in id/appBar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Created only after the null check above, and before footer_container is searched. Its own
      // exceptions propagate out of this bind.
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up. A root of another type throws ClassCastException here, before
      // toolbar is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five lookups found their views; main and the first argument are the same root.
      return new ActivityExerciseMultipleTypeBinding((RelativeLayout) rootView, appBar,
          binding_customToolbar, footerContainer, mRecyclerView, main, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
