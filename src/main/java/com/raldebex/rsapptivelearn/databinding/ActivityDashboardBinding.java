/*
 * Collects the required views of activity_dashboard behind typed fields, including an app bar, a
 * toolbar, a RecyclerView, a footer container and a TextView. bind looks each one up in order and
 * breaks out at the first missing id, whose resource name goes into a NullPointerException. In the
 * same pass it wraps the included customToolbar view in its own CustomActionbarBinding. main is
 * the root itself, so an instance returns the same object from getRoot and from main.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included customToolbar view, so its inner views are reached through
   * this field rather than looked up again.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUnderDevelopment;

  private ActivityDashboardBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomActionbarBinding customToolbar, @NonNull FrameLayout footerContainer,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout main, @NonNull Toolbar toolbar,
      @NonNull TextView tvUnderDevelopment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customToolbar = customToolbar;
    this.footerContainer = footerContainer;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.toolbar = toolbar;
    this.tvUnderDevelopment = tvUnderDevelopment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not parent, is passed to bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // Looked up as a plain View and checked for null before CustomActionbarBinding.bind is
      // called, so that call never receives null.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the view is found, before footer_container is
      // checked. Any exception it throws also ends this bind.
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

      // main needs no id or null check because it is the root itself. The cast also makes a root
      // that is not a RelativeLayout fail here with ClassCastException, before toolbar is
      // searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Six lookups run in this order: appBar, customToolbar, footer_container, mRecyclerView,
      // toolbar, tvUnderDevelopment. If only tvUnderDevelopment is missing, the first five pass
      // and the message ends in id/tvUnderDevelopment.
      id = R.id.tvUnderDevelopment;
      TextView tvUnderDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderDevelopment == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((RelativeLayout) rootView, appBar, binding_customToolbar,
          footerContainer, mRecyclerView, main, toolbar, tvUnderDevelopment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
