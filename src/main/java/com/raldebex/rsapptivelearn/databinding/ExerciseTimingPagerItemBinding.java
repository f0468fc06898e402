/*
 * Binds the exercise_timing_pager_item layout, which has the same shape as the plain exercise
 * pager item: a zoomable image with its container, an option list, heading and question text, and
 * a scroll view under a RelativeLayout root. inflate creates the view tree and bind resolves each
 * child by id in a fixed order. The first child that cannot be found stops the process and is
 * reported by name in a NullPointerException.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldebex.rsapptivelearn.R;

public final class ExerciseTimingPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView mImageViewImage;

  @NonNull
  public final LinearLayout mLinearLayoutImage;

  @NonNull
  public final ListView mListViewOption;

  @NonNull
  public final TextView mTextViewHead;

  /**
   * Bound from R.id.mTextViewQuestionion, so the layout must use that exact id; a view with id
   * mTextViewQuestion would not satisfy bind.
   */
  @NonNull
  public final TextView mTextViewQuestionion;

  @NonNull
  public final ScrollView scrollViewId;

  /**
   * Private; bind is the only path that creates instances, and only once all six children are
   * found.
   */
  private ExerciseTimingPagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView mImageViewImage, @NonNull LinearLayout mLinearLayoutImage,
      @NonNull ListView mListViewOption, @NonNull TextView mTextViewHead,
      @NonNull TextView mTextViewQuestionion, @NonNull ScrollView scrollViewId) {
    this.rootView = rootView;
    this.mImageViewImage = mImageViewImage;
    this.mLinearLayoutImage = mLinearLayoutImage;
    this.mListViewOption = mListViewOption;
    this.mTextViewHead = mTextViewHead;
    this.mTextViewQuestionion = mTextViewQuestionion;
    this.scrollViewId = scrollViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseTimingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseTimingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but attaching is done separately with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_timing_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseTimingPagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The order of lookups decides which id gets reported; if mTextViewHead and scrollViewId are
    // both missing, the break at mTextViewHead leaves id there and scrollViewId is never tried.
    missingId: {
      id = R.id.mImageViewImage;
      PhotoView mImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewImage == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutImage;
      LinearLayout mLinearLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutImage == null) {
        break missingId;
      }

      id = R.id.mListViewOption;
      ListView mListViewOption = ViewBindings.findChildViewById(rootView, id);
      if (mListViewOption == null) {
        break missingId;
      }

      id = R.id.mTextViewHead;
      TextView mTextViewHead = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHead == null) {
        break missingId;
      }

      // Uses the same doubled spelling as the field, so this is the id that the timing layout has
      // to declare.
      id = R.id.mTextViewQuestionion;
      TextView mTextViewQuestionion = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewQuestionion == null) {
        break missingId;
      }

      id = R.id.scrollViewId;
      ScrollView scrollViewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewId == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // even after every child has been found.
      return new ExerciseTimingPagerItemBinding((RelativeLayout) rootView, mImageViewImage,
          mLinearLayoutImage, mListViewOption, mTextViewHead, mTextViewQuestionion, scrollViewId);
    }
    // id still holds the lookup that failed, and this turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
