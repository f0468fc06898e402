/*
 * Binds the video_view_activity layout: a LinearLayout root that holds the app's CustomVideoLayout
 * and another LinearLayout, with the root also published as main. bind looks the two children up
 * in order, then casts the root, and throws naming the first child it cannot find. inflate creates
 * the tree and delegates to bind.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomVideoLayout;

public final class VideoViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomVideoLayout mCustomVideoLayout;

  @NonNull
  public final LinearLayout mImageViewCamLogo;

  /**
   * Same object as rootView. bind fills it from the root cast, so it has no lookup and never
   * triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout main;

  private VideoViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomVideoLayout mCustomVideoLayout, @NonNull LinearLayout mImageViewCamLogo,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.mCustomVideoLayout = mCustomVideoLayout;
    this.mImageViewCamLogo = mImageViewCamLogo;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, using parent only for layout params, and adds the root to parent when
   * asked. A null parent with attachToParent set to true fails at addView.
   */
  @NonNull
  public static VideoViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewActivityBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // findChildViewById is generic, so its result is assigned straight to CustomVideoLayout. If
      // the id named a view of another type, that assignment would throw ClassCastException rather
      // than the missing-view error.
      id = R.id.mCustomVideoLayout;
      CustomVideoLayout mCustomVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCustomVideoLayout == null) {
        break missingId;
      }

      id = R.id.mImageViewCamLogo;
      LinearLayout mImageViewCamLogo = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCamLogo == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // is noticed.
      LinearLayout main = (LinearLayout) rootView;

      return new VideoViewActivityBinding((LinearLayout) rootView, mCustomVideoLayout,
          mImageViewCamLogo, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
