/*
 * Wraps the view_videocontrols layout, a RelativeLayout of playback controls: full-screen and play
 * buttons, a LinearLayout, a SeekBar, and elapsed and total text views. inflate builds the tree
 * and hands its root to bind, which resolves the six children in declaration order. The first
 * missing one stops binding with a NullPointerException naming it. Otherwise one instance holds
 * every view, each final and non-null.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ViewVideocontrolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton mImageButtonVcvFullScreen;

  @NonNull
  public final ImageButton mImageButtonVcvPlay;

  @NonNull
  public final LinearLayout mLayoutPoints;

  @NonNull
  public final SeekBar mSeekBarVcv;

  @NonNull
  public final TextView mTextViewVcvElapsed;

  @NonNull
  public final TextView mTextViewVcvTotal;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private ViewVideocontrolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton mImageButtonVcvFullScreen, @NonNull ImageButton mImageButtonVcvPlay,
      @NonNull LinearLayout mLayoutPoints, @NonNull SeekBar mSeekBarVcv,
      @NonNull TextView mTextViewVcvElapsed, @NonNull TextView mTextViewVcvTotal) {
    this.rootView = rootView;
    this.mImageButtonVcvFullScreen = mImageButtonVcvFullScreen;
    this.mImageButtonVcvPlay = mImageButtonVcvPlay;
    this.mLayoutPoints = mLayoutPoints;
    this.mSeekBarVcv = mSeekBarVcv;
    this.mTextViewVcvElapsed = mTextViewVcvElapsed;
    this.mTextViewVcvTotal = mTextViewVcvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideocontrolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params, and attachment is done separately by
   * addView. attachToParent set to true therefore needs a non-null parent.
   */
  @NonNull
  public static ViewVideocontrolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_videocontrols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six checks run in order, each overwriting id before its lookup. For example, with both buttons
   * and mLayoutPoints present but mSeekBarVcv absent, the fourth check breaks with id equal to
   * R.id.mSeekBarVcv, and neither text view is searched for.
   */
  @NonNull
  public static ViewVideocontrolsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.mImageButtonVcvFullScreen;
      ImageButton mImageButtonVcvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonVcvFullScreen == null) {
        break missingId;
      }

      id = R.id.mImageButtonVcvPlay;
      ImageButton mImageButtonVcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonVcvPlay == null) {
        break missingId;
      }

      id = R.id.mLayoutPoints;
      LinearLayout mLayoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutPoints == null) {
        break missingId;
      }

      id = R.id.mSeekBarVcv;
      SeekBar mSeekBarVcv = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBarVcv == null) {
        break missingId;
      }

      id = R.id.mTextViewVcvElapsed;
      TextView mTextViewVcvElapsed = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVcvElapsed == null) {
        break missingId;
      }

      id = R.id.mTextViewVcvTotal;
      TextView mTextViewVcvTotal = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVcvTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six children are found. A wrong
      // root type with every id present throws ClassCastException at this point.
      return new ViewVideocontrolsBinding((RelativeLayout) rootView, mImageButtonVcvFullScreen,
          mImageButtonVcvPlay, mLayoutPoints, mSeekBarVcv, mTextViewVcvElapsed, mTextViewVcvTotal);
    }
    // Only break statements reach here, so id names the failed lookup when it is converted to a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
