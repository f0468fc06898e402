/*
 * Inflates the animation_list_screen layout and gathers its required views into one object whose
 * final fields hold them. Both inflate overloads lead into bind, which looks up each child by id
 * in a fixed order. It stops at the first one that is absent and reports it by resource name in a
 * NullPointerException. The root RelativeLayout is exposed through getRoot and also as main, and
 * the custom toolbar view is wrapped in its own CustomActionbarBinding rather than stored as a
 * bare view.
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

public final class AnimationListScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Same object as rootView; the root carries this id, so bind casts it rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  private AnimationListScreenBinding(@NonNull RelativeLayout rootView,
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
  public static AnimationListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can derive layout parameters from it, but attachToRoot
    // stays false so this call returns the inflated layout root rather than the parent, and bind
    // always receives that root.
    View root = inflater.inflate(R.layout.animation_list_screen, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationListScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up into id before searching, so a break leaves
    // id naming exactly the view that was not found; e.g. if appBar and customToolbar exist but
    // footer_container does not, id ends as R.id.footer_container and the later lookups are
    // skipped.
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

      // The root itself needs no search; a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AnimationListScreenBinding((RelativeLayout) rootView, appBar, binding_customToolbar,
          footerContainer, mRecyclerView, main, toolbar);
    }
    // The message names the resource, e.g. "com.raldebex.rsapptivelearn:id/appBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above; a successful bind returns inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
