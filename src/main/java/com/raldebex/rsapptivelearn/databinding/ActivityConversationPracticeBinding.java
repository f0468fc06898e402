/*
 * Ties the views of the activity_conversation_practice layout to typed fields, among them an app
 * bar, a toolbar, a LockableViewPager, and two swipe image views with their LinearLayout wrappers.
 * The inflate overloads build the tree and pass its root to bind, which looks up each child in
 * field order and throws naming the first absent one. The customToolbar child is not kept as a
 * view but is wrapped in its own CustomActionbarBinding, so its inner views are reached through
 * that nested holder. The RelativeLayout root is returned by getRoot and is also held as main.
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

public final class ActivityConversationPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested holder built from the view with id customToolbar, not the view itself.
   */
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

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind passes in each found view and the nested customToolbar holder.
   */
  private ActivityConversationPracticeBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityConversationPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. An attachToParent of true needs a non-null parent,
    // and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_conversation_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationPracticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // Looked up as a plain View because only its nested holder is kept; a missing include still
      // breaks out with this id.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found and before the remaining lookups, so
      // it runs even when a later view such as toolbar turns out to be missing.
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

      // main is the root itself, cast after the swipe views are found; a root of another type
      // throws ClassCastException before toolbar is sought.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityConversationPracticeBinding((RelativeLayout) rootView, appBar,
          binding_customToolbar, mImageViewLeftSwipe, mImageViewRightSwipe, mLockableViewPager,
          mPagerLeftSwipe, mPagerRightSwipe, main, toolbar);
    }
    // Only the first missing id is named, for example
    // "com.raldebex.rsapptivelearn:id/mLockableViewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
