/*
 * Binds the pronunciation_pager_item layout: a LinearLayout root holding a title row, three frame
 * containers, six image views, one relative container and four text views. Both inflate overloads
 * create the tree and call bind. bind resolves fifteen children in field order and stops at the
 * first absent one with a NullPointerException naming its id. The binding is constructed only when
 * all fifteen are found, so every public field is non-null once a caller holds an instance.
 * Callers reach the children through those fields and the root through getRoot.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class PronunciationPagerItemBinding implements ViewBinding {
  /**
   * No public field refers to this root; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final FrameLayout mFrameLayoutListen;

  @NonNull
  public final FrameLayout mFrameLayoutRecord;

  @NonNull
  public final FrameLayout mFrameLayoutUserRecording;

  @NonNull
  public final ImageView mImageViewPlayPreRecording;

  @NonNull
  public final ImageView mImageViewPlayUserAudio;

  @NonNull
  public final ImageView mImageViewStartRecordingUserAudio;

  @NonNull
  public final ImageView mImageViewStopPreRecording;

  @NonNull
  public final ImageView mImageViewStopUserAudio;

  @NonNull
  public final ImageView mImageViewStopUserRecording;

  @NonNull
  public final RelativeLayout mRelativeLayoutView3ChildView1;

  @NonNull
  public final TextView mTextViewListen;

  @NonNull
  public final TextView mTextViewPlayRecordedAudio;

  @NonNull
  public final TextView mTextViewPronunciationWords;

  @NonNull
  public final TextView mTextViewRecord;

  /**
   * Private, so instances come only from bind, which passes the views after every lookup has
   * succeeded. Arguments must follow the field order: many parameters share a type, so a swap
   * would still compile and bind the wrong view.
   */
  private PronunciationPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull FrameLayout mFrameLayoutListen,
      @NonNull FrameLayout mFrameLayoutRecord, @NonNull FrameLayout mFrameLayoutUserRecording,
      @NonNull ImageView mImageViewPlayPreRecording, @NonNull ImageView mImageViewPlayUserAudio,
      @NonNull ImageView mImageViewStartRecordingUserAudio,
      @NonNull ImageView mImageViewStopPreRecording, @NonNull ImageView mImageViewStopUserAudio,
      @NonNull ImageView mImageViewStopUserRecording,
      @NonNull RelativeLayout mRelativeLayoutView3ChildView1, @NonNull TextView mTextViewListen,
      @NonNull TextView mTextViewPlayRecordedAudio, @NonNull TextView mTextViewPronunciationWords,
      @NonNull TextView mTextViewRecord) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.mFrameLayoutListen = mFrameLayoutListen;
    this.mFrameLayoutRecord = mFrameLayoutRecord;
    this.mFrameLayoutUserRecording = mFrameLayoutUserRecording;
    this.mImageViewPlayPreRecording = mImageViewPlayPreRecording;
    this.mImageViewPlayUserAudio = mImageViewPlayUserAudio;
    this.mImageViewStartRecordingUserAudio = mImageViewStartRecordingUserAudio;
    this.mImageViewStopPreRecording = mImageViewStopPreRecording;
    this.mImageViewStopUserAudio = mImageViewStopUserAudio;
    this.mImageViewStopUserRecording = mImageViewStopUserRecording;
    this.mRelativeLayoutView3ChildView1 = mRelativeLayoutView3ChildView1;
    this.mTextViewListen = mTextViewListen;
    this.mTextViewPlayRecordedAudio = mTextViewPlayRecordedAudio;
    this.mTextViewPronunciationWords = mTextViewPronunciationWords;
    this.mTextViewRecord = mTextViewRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PronunciationPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PronunciationPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pronunciation_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PronunciationPagerItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Each step stores the child's id first and then searches, so a miss breaks out with that id
      // still set. For example, if mImageViewStopUserAudio is absent, the eight lookups before it
      // succeed, the exception names its id, and the last six children are never searched.
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutListen;
      FrameLayout mFrameLayoutListen = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutListen == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutRecord;
      FrameLayout mFrameLayoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutRecord == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutUserRecording;
      FrameLayout mFrameLayoutUserRecording = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutUserRecording == null) {
        break missingId;
      }

      id = R.id.mImageViewPlayPreRecording;
      ImageView mImageViewPlayPreRecording = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPlayPreRecording == null) {
        break missingId;
      }

      id = R.id.mImageViewPlayUserAudio;
      ImageView mImageViewPlayUserAudio = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPlayUserAudio == null) {
        break missingId;
      }

      id = R.id.mImageViewStartRecordingUserAudio;
      ImageView mImageViewStartRecordingUserAudio = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewStartRecordingUserAudio == null) {
        break missingId;
      }

      id = R.id.mImageViewStopPreRecording;
      ImageView mImageViewStopPreRecording = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewStopPreRecording == null) {
        break missingId;
      }

      id = R.id.mImageViewStopUserAudio;
      ImageView mImageViewStopUserAudio = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewStopUserAudio == null) {
        break missingId;
      }

      id = R.id.mImageViewStopUserRecording;
      ImageView mImageViewStopUserRecording = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewStopUserRecording == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutView3ChildView1;
      // If the view with this id is not a RelativeLayout, this assignment throws
      // ClassCastException rather than falling through to the missing-view exception.
      RelativeLayout mRelativeLayoutView3ChildView1 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutView3ChildView1 == null) {
        break missingId;
      }

      id = R.id.mTextViewListen;
      TextView mTextViewListen = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewListen == null) {
        break missingId;
      }

      id = R.id.mTextViewPlayRecordedAudio;
      TextView mTextViewPlayRecordedAudio = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPlayRecordedAudio == null) {
        break missingId;
      }

      id = R.id.mTextViewPronunciationWords;
      TextView mTextViewPronunciationWords = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPronunciationWords == null) {
        break missingId;
      }

      id = R.id.mTextViewRecord;
      TextView mTextViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewRecord == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PronunciationPagerItemBinding((LinearLayout) rootView, llTitle,
          mFrameLayoutListen, mFrameLayoutRecord, mFrameLayoutUserRecording,
          mImageViewPlayPreRecording, mImageViewPlayUserAudio, mImageViewStartRecordingUserAudio,
          mImageViewStopPreRecording, mImageViewStopUserAudio, mImageViewStopUserRecording,
          mRelativeLayoutView3ChildView1, mTextViewListen, mTextViewPlayRecordedAudio,
          mTextViewPronunciationWords, mTextViewRecord);
    }
    // Converts the numeric id to its resource name for the message, in package:type/entry form.
    // For example, it ends in :id/mTextViewRecord when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
