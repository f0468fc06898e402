/*
 * Gives typed access to the views of the activity_pronunciation layout: an app bar with an
 * included toolbar, a LockableViewPager, and left and right swipe containers with their image
 * views. Both inflate overloads end in bind, which resolves every required child by id in a fixed
 * order before the private constructor runs, so no field is ever null. If a lookup fails, bind
 * throws a NullPointerException naming the first missing id. rootView and main are the same
 * RelativeLayout.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;

public final class ActivityPronunciationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final ImageView mImageViewLeftSwipe;

  @NonNull
  public final ImageView mImageViewRightSwipe;

  @NonNull
  public final LockableViewPager mLockableViewPager;

  @NonNull
  public final LinearLayout mPagerLeftSwipe;

  @NonNull
  public final LinearLayout mPagerRightSwipe;

  /**
   * Holds the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPronunciationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomActionbarBinding customToolbar,
      @NonNull ImageView mImageViewLeftSwipe, @NonNull ImageView mImageViewRightSwipe,
      @NonNull LockableViewPager mLockableViewPager, @NonNull LinearLayout mPagerLeftSwipe,
      @NonNull LinearLayout mPagerRightSwipe, @NonNull RelativeLayout main,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customToolbar = customToolbar;
    this.mImageViewLeftSwipe = mImageViewLeftSwipe;
    this.mImageViewRightSwipe = mImageViewRightSwipe;
    this.mLockableViewPager = mLockableViewPager;
    this.mPagerLeftSwipe = mPagerLeftSwipe;
    this.mPagerRightSwipe = mPagerRightSwipe;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPronunciationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while the attach flag stays
    // false. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pronunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPronunciationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in this order, so only the first absent view is reported. For example, if
    // both swipe image views are missing, the message names mImageViewLeftSwipe and never reaches
    // the right one.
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
      // The included action bar is bound through its own binding only after its root view was
      // found. Callers reach its children through customToolbar.
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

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
      // findChildViewById is generic, so this lookup is typed as LockableViewPager without a cast.
      // A view with this id but of another type would fail at assignment.
      LockableViewPager mLockableViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mLockableViewPager == null) {
        break missingId;
      }

      id = R.id.mPagerLeftSwipe;
      LinearLayout mPagerLeftSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mPagerLeftSwipe == null) {
        break missingId;
      }

      id = R.id.mPagerRightSwipe;
      LinearLayout mPagerRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mPagerRightSwipe == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so main is taken by casting
      // the root. A root that is not a RelativeLayout throws ClassCastException before the toolbar
      // lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPronunciationBinding((RelativeLayout) rootView, appBar, binding_customToolbar,
          mImageViewLeftSwipe, mImageViewRightSwipe, mLockableViewPager, mPagerLeftSwipe,
          mPagerRightSwipe, main, toolbar);
    }
    // id keeps the value set just before the failed lookup. getResourceName expands it to its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
