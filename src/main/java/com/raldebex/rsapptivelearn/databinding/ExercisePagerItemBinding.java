/*
 * Holds typed references to the views of the exercise_pager_item layout: a zoomable PhotoView, an
 * image container, an option list, heading and question text, and a scroll view, all under a
 * RelativeLayout root. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing view to bind. Both routes end in bind, which finds every required view by id
 * and throws a NullPointerException naming the first one that is absent.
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

public final class ExercisePagerItemBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot; it must be a RelativeLayout or the
   * cast in bind throws ClassCastException.
   */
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

  @NonNull
  public final TextView mTextViewQuestion;

  @NonNull
  public final ScrollView scrollViewId;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ExercisePagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView mImageViewImage, @NonNull LinearLayout mLinearLayoutImage,
      @NonNull ListView mListViewOption, @NonNull TextView mTextViewHead,
      @NonNull TextView mTextViewQuestion, @NonNull ScrollView scrollViewId) {
    this.rootView = rootView;
    this.mImageViewImage = mImageViewImage;
    this.mLinearLayoutImage = mLinearLayoutImage;
    this.mListViewOption = mListViewOption;
    this.mTextViewHead = mTextViewHead;
    this.mTextViewQuestion = mTextViewQuestion;
    this.scrollViewId = scrollViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisePagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in a fixed order, and a break leaves id at the first missing view; if both
    // mImageViewImage and mListViewOption are absent, the message names only mImageViewImage.
    missingId: {
      id = R.id.mImageViewImage;
      // findChildViewById searches beneath rootView's children, so the root itself can never match
      // any of these ids.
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

      id = R.id.mTextViewQuestion;
      TextView mTextViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewQuestion == null) {
        break missingId;
      }

      id = R.id.scrollViewId;
      ScrollView scrollViewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewId == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned a view.
      return new ExercisePagerItemBinding((RelativeLayout) rootView, mImageViewImage,
          mLinearLayoutImage, mListViewOption, mTextViewHead, mTextViewQuestion, scrollViewId);
    }
    // getResourceName returns the full package:type/entry name, so the message shows exactly which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
