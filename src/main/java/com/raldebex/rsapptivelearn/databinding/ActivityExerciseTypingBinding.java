/*
 * Holds direct references to the views of the activity_exercise_typing layout so callers avoid
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id in a fixed order. It either returns a fully populated instance or throws, naming the
 * first id it could not find. All references are set once in the constructor and never change, and
 * getRoot returns the root RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;

public final class ActivityExerciseTypingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a layout with
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LockableViewPager pager;

  private ActivityExerciseTypingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageViewLeftSwipe, @NonNull ImageView mImageViewRightSwipe,
      @NonNull LinearLayout mPagerLeftSwipe, @NonNull LinearLayout mPagerRightSwipe,
      @NonNull TextView mTextViewTimeUp, @NonNull LockableViewPager pager) {
    this.rootView = rootView;
    this.mImageViewLeftSwipe = mImageViewLeftSwipe;
    this.mImageViewRightSwipe = mImageViewRightSwipe;
    this.mPagerLeftSwipe = mPagerLeftSwipe;
    this.mPagerRightSwipe = mPagerRightSwipe;
    this.mTextViewTimeUp = mTextViewTimeUp;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseTypingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // always waits for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_exercise_typing, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseTypingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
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

      id = R.id.pager;
      LockableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the result is non-null.
      return new ActivityExerciseTypingBinding((RelativeLayout) rootView, mImageViewLeftSwipe,
          mImageViewRightSwipe, mPagerLeftSwipe, mPagerRightSwipe, mTextViewTimeUp, pager);
    }
    // getResourceName yields the package:type/entry form. For example, a layout lacking the pager
    // gives a message ending in com.raldebex.rsapptivelearn:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
