/*
 * Binds the slide_show_screen layout, a RelativeLayout root with an app bar, a toolbar, a rotate
 * button, swipe indicator images and a LockableViewPager, to typed fields. The custom toolbar is
 * not stored as a plain view. It is stored as a nested CustomActionbarBinding, built by that
 * class's own bind, so its children are reached through customToolbar. Callers inflate through
 * either overload or pass an existing root to bind. bind resolves each child in order and throws
 * NullPointerException naming the first id not found, and it stores the root a second time as
 * main.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;

public final class SlideShowScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnRotate;

  /**
   * Holds the nested binding built from the view found under R.id.customToolbar, not that view
   * itself.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final ImageView mImageViewBottom;

  @NonNull
  public final ImageView mImageViewLeftSwipe;

  @NonNull
  public final ImageView mImageViewRightSwipe;

  @NonNull
  public final LockableViewPager mLockableViewPager;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  private SlideShowScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton btnRotate, @NonNull CustomActionbarBinding customToolbar,
      @NonNull ImageView mImageViewBottom, @NonNull ImageView mImageViewLeftSwipe,
      @NonNull ImageView mImageViewRightSwipe, @NonNull LockableViewPager mLockableViewPager,
      @NonNull RelativeLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRotate = btnRotate;
    this.customToolbar = customToolbar;
    this.mImageViewBottom = mImageViewBottom;
    this.mImageViewLeftSwipe = mImageViewLeftSwipe;
    this.mImageViewRightSwipe = mImageViewRightSwipe;
    this.mLockableViewPager = mLockableViewPager;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideShowScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideShowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout parameters from parent, if one is given, without attaching; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.slide_show_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideShowScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // Looked up as a plain View, since only the nested bind call that follows needs its concrete
      // contents.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Runs only after the null check; nothing in this method catches what the nested bind
      // throws, so any such exception propagates from here.
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

      id = R.id.mImageViewBottom;
      ImageView mImageViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBottom == null) {
        break missingId;
      }

      id = R.id.mImageViewLeftSwipe;
      ImageView mImageViewLeftSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewLeftSwipe == null) {
        break missingId;
      }

      id = R.id.mImageViewRightSwipe;
      ImageView mImageViewRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewRightSwipe == null) {
        break missingId;
      }

      id = R.id.mLockableViewPager;
      LockableViewPager mLockableViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mLockableViewPager == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up; the cast comes before the toolbar
      // lookup, so a root of another class fails with ClassCastException ahead of any
      // missing-toolbar error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All fields come from the same root, and customToolbar is passed as the nested binding
      // rather than the view found under its id.
      return new SlideShowScreenBinding((RelativeLayout) rootView, appBar, btnRotate,
          binding_customToolbar, mImageViewBottom, mImageViewLeftSwipe, mImageViewRightSwipe,
          mLockableViewPager, main, toolbar);
    }
    // Reached only via break; id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
