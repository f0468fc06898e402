/*
 * Gives typed, final references to the views of the spell-o-fun levels layout, so callers do not
 * repeat id lookups. Both inflate overloads lead into bind. bind searches for six children by id
 * in a fixed order and then either builds the holder or throws a NullPointerException that names
 * the first id it could not find. The root RelativeLayout is kept twice: as rootView, which
 * getRoot returns, and as the public main field. The references are fixed when bind runs and never
 * change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;

public final class ActivitySpellOFunLevelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImageViewBottom;

  @NonNull
  public final ImageView mImageViewLeftSwipe;

  @NonNull
  public final ImageView mImageViewRightSwipe;

  /**
   * The view found under this id must be a LockableViewPager or a subclass, because the generic
   * lookup result is cast to the field type on assignment.
   */
  @NonNull
  public final LockableViewPager mLockableViewPager;

  @NonNull
  public final LinearLayout mPagerLeftSwipe;

  @NonNull
  public final LinearLayout mPagerRightSwipe;

  /**
   * This is the same object as rootView; bind takes it by casting the root and does not search the
   * children for it.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * The constructor is private, so every instance comes from bind, which has already rejected any
   * null view.
   */
  private ActivitySpellOFunLevelsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageViewBottom, @NonNull ImageView mImageViewLeftSwipe,
      @NonNull ImageView mImageViewRightSwipe, @NonNull LockableViewPager mLockableViewPager,
      @NonNull LinearLayout mPagerLeftSwipe, @NonNull LinearLayout mPagerRightSwipe,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.mImageViewBottom = mImageViewBottom;
    this.mImageViewLeftSwipe = mImageViewLeftSwipe;
    this.mImageViewRightSwipe = mImageViewRightSwipe;
    this.mLockableViewPager = mLockableViewPager;
    this.mPagerLeftSwipe = mPagerLeftSwipe;
    this.mPagerRightSwipe = mPagerRightSwipe;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellOFunLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into
    // LayoutParams, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellOFunLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching happens
    // separately below. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_spell_o_fun_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellOFunLevelsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups run in declaration order, so the first absent view decides the error. For example,
    // if mImageViewBottom exists but mImageViewLeftSwipe does not, the block exits with id set to
    // R.id.mImageViewLeftSwipe.
    missingId: {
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

      // If the layout's root is not a RelativeLayout, this cast throws a ClassCastException rather
      // than the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivitySpellOFunLevelsBinding((RelativeLayout) rootView, mImageViewBottom,
          mImageViewLeftSwipe, mImageViewRightSwipe, mLockableViewPager, mPagerLeftSwipe,
          mPagerRightSwipe, main);
    }
    // This is reached only through a break; the numeric id is turned into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
