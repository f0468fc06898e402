/*
 * Binds activity_exercise_mcq to typed fields. They cover an app bar with a toolbar, an included
 * customToolbar, the mPagerLeftSwipe and mPagerRightSwipe layouts with their ImageViews, a time-up
 * TextView and a LockableViewPager from the app's customView package. The inflate overloads
 * produce the tree and call bind, which finds the required views one by one and breaks out at the
 * first absent id so that the exception names it. main is the root itself rather than a looked-up
 * child. The constructor is private and called only after every check passes, so all public fields
 * of an instance are non-null.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;

public final class ActivityExerciseMcqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included customToolbar view, created inside bind from the view found
   * under R.id.customToolbar.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final ImageView mImageViewLeftSwipe;

  @NonNull
  public final ImageView mImageViewRightSwipe;

  @NonNull
  public final LinearLayout mPagerLeftSwipe;

  @NonNull
  public final LinearLayout mPagerRightSwipe;

  @NonNull
  public final TextView mTextViewTimeUp;

  /**
   * The same object as rootView; bind takes it from a cast of the root.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * The lookup's generic result is cast to LockableViewPager at assignment, so a view of another
   * class under R.id.pager throws ClassCastException there.
   */
  @NonNull
  public final LockableViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityExerciseMcqBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomActionbarBinding customToolbar, @NonNull ImageView mImageViewLeftSwipe,
      @NonNull ImageView mImageViewRightSwipe, @NonNull LinearLayout mPagerLeftSwipe,
      @NonNull LinearLayout mPagerRightSwipe, @NonNull TextView mTextViewTimeUp,
      @NonNull RelativeLayout main, @NonNull LockableViewPager pager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customToolbar = customToolbar;
    this.mImageViewLeftSwipe = mImageViewLeftSwipe;
    this.mImageViewRightSwipe = mImageViewRightSwipe;
    this.mPagerLeftSwipe = mPagerLeftSwipe;
    this.mPagerRightSwipe = mPagerRightSwipe;
    this.mTextViewTimeUp = mTextViewTimeUp;
    this.main = main;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseMcqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, while parent still
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_exercise_mcq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseMcqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is appBar, customToolbar, the two swipe images, the two swipe layouts,
    // mTextViewTimeUp, pager, toolbar. If mPagerLeftSwipe and pager are both missing, the break
    // happens at mPagerLeftSwipe, so only that id is reported.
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
      // Built right after its view is found, before the remaining lookups. An exception from the
      // nested bind ends this one too.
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

      id = R.id.mTextViewTimeUp;
      TextView mTextViewTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTimeUp == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a RelativeLayout throws ClassCastException
      // here, before pager and toolbar are searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pager;
      LockableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after nine successful lookups; rootView and main are passed as the same
      // object.
      return new ActivityExerciseMcqBinding((RelativeLayout) rootView, appBar, binding_customToolbar,
          mImageViewLeftSwipe, mImageViewRightSwipe, mPagerLeftSwipe, mPagerRightSwipe,
          mTextViewTimeUp, main, pager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
