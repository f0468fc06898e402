/*
 * Gives typed access to the views of the exercise_list_screen layout: an app bar, a toolbar, an
 * included action bar, a footer container and a RecyclerView under a RelativeLayout root. inflate
 * creates the tree and passes its root to bind. bind looks up each id in a fixed order and hands
 * the included action bar's root to CustomActionbarBinding.bind. The root also fills main, and the
 * first missing view stops binding with an exception naming it.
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

public final class ExerciseListScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the nested binding for the included action bar, not the included view itself.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ExerciseListScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomActionbarBinding customToolbar, @NonNull FrameLayout footerContainer,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout main, @NonNull Toolbar toolbar) {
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
  public static ExerciseListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind always receives the inflated layout root, never
    // parent.
    View root = inflater.inflate(R.layout.exercise_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseListScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // A plain View is enough because it only becomes the input to the nested bind; a null here
      // means the include's id is absent from the tree.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Runs before footer_container is searched, and its result is what the customToolbar field
      // holds.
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

      // The root is reused as main rather than looked up, so it cannot trigger the missing-view
      // error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups and the nested bind complete.
      return new ExerciseListScreenBinding((RelativeLayout) rootView, appBar, binding_customToolbar,
          footerContainer, mRecyclerView, main, toolbar);
    }
    // Reports the id held when the block was left; for example, a missing toolbar yields a message
    // naming R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
