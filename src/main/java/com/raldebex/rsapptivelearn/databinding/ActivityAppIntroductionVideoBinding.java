/*
 * Ties the views of the activity_app_introduction_video layout to typed fields, so callers reach
 * them without looking them up by id. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up each required child in turn, throws on the first one
 * absent, and otherwise builds one holder whose fields are set once. The root view is returned by
 * getRoot and is also held as main, so both refer to the same ConstraintLayout.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;

public final class ActivityAppIntroductionVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoadingButton customLoadingButton;

  @NonNull
  public final VideoView introVideoView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button skipButton;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private ActivityAppIntroductionVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLoadingButton customLoadingButton, @NonNull VideoView introVideoView,
      @NonNull ConstraintLayout main, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.customLoadingButton = customLoadingButton;
    this.introVideoView = introVideoView;
    this.main = main;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppIntroductionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout attributes
    // set on the root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppIntroductionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent only supplies layout
    // params, and attaching is done just below. An attachToParent of true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_app_introduction_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppIntroductionVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.customLoadingButton;
      CustomLoadingButton customLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (customLoadingButton == null) {
        break missingId;
      }

      id = R.id.intro_videoView;
      VideoView introVideoView = ViewBindings.findChildViewById(rootView, id);
      if (introVideoView == null) {
        break missingId;
      }

      // The root is not searched by id, so main is the root itself; a root of another type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityAppIntroductionVideoBinding((ConstraintLayout) rootView,
          customLoadingButton, introVideoView, main, skipButton);
    }
    // Only the first missing view in check order is named, for example "Missing required view with
    // ID: com.raldebex.rsapptivelearn:id/intro_videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
