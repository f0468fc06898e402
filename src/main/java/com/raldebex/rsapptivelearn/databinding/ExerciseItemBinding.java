/*
 * Gives typed access to one exercise_item row. Its LinearLayout root, also exposed as
 * mLinearLayoutOption, holds two ImageViews and a TextView. inflate creates the row and delegates
 * to bind, which checks three ids in order. The found views and the root go to the private
 * constructor, and bind throws on the first id that is missing.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ExerciseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageViewResultBox;

  @NonNull
  public final ImageView mImageViewRightAnswerOption;

  /**
   * The same object as the private root; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout mLinearLayoutOption;

  @NonNull
  public final TextView mTextViewRightAnswerOption;

  private ExerciseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageViewResultBox,
      @NonNull ImageView mImageViewRightAnswerOption, @NonNull LinearLayout mLinearLayoutOption,
      @NonNull TextView mTextViewRightAnswerOption) {
    this.rootView = rootView;
    this.mImageViewResultBox = mImageViewResultBox;
    this.mImageViewRightAnswerOption = mImageViewRightAnswerOption;
    this.mLinearLayoutOption = mLinearLayoutOption;
    this.mTextViewRightAnswerOption = mTextViewRightAnswerOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attaching is always turned off here and
    // handled below.
    View root = inflater.inflate(R.layout.exercise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Three lookups run in order; each failed check breaks out with id naming the view searched.
    missingId: {
      id = R.id.mImageViewResultBox;
      ImageView mImageViewResultBox = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewResultBox == null) {
        break missingId;
      }

      id = R.id.mImageViewRightAnswerOption;
      ImageView mImageViewRightAnswerOption = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewRightAnswerOption == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this view can never be reported as missing; a
      // non-LinearLayout root throws ClassCastException instead.
      LinearLayout mLinearLayoutOption = (LinearLayout) rootView;

      id = R.id.mTextViewRightAnswerOption;
      TextView mTextViewRightAnswerOption = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewRightAnswerOption == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ExerciseItemBinding((LinearLayout) rootView, mImageViewResultBox,
          mImageViewRightAnswerOption, mLinearLayoutOption, mTextViewRightAnswerOption);
    }
    // The message names the view that failed, for example mTextViewRightAnswerOption if only that
    // one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
