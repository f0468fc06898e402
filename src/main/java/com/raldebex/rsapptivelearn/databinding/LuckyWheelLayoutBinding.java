/*
 * Gives typed access to the lucky_wheel_layout tree: an arrow image, a MyStartcircleview and a
 * WheelView under a RelativeLayout root. inflate creates the tree and hands it to bind, which
 * looks up the three children in a fixed order and fails on the first one that is absent. Callers
 * then reach the children through the public final fields and the root through getRoot.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.wheelview.MyStartcircleview;
import com.raldebex.rsapptivelearn.wheelview.WheelView;

public final class LuckyWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImageViewArrow;

  @NonNull
  public final MyStartcircleview mStartCircleView;

  @NonNull
  public final WheelView mWheelViewMain;

  private LuckyWheelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageViewArrow, @NonNull MyStartcircleview mStartCircleView,
      @NonNull WheelView mWheelViewMain) {
    this.rootView = rootView;
    this.mImageViewArrow = mImageViewArrow;
    this.mStartCircleView = mStartCircleView;
    this.mWheelViewMain = mWheelViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it only when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.lucky_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyWheelLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it holds the id just searched for.
      // For example, if mStartCircleView is absent, the code exits at the second check with that
      // id, and mWheelViewMain is never searched.
      id = R.id.mImageViewArrow;
      ImageView mImageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewArrow == null) {
        break missingId;
      }

      id = R.id.mStartCircleView;
      MyStartcircleview mStartCircleView = ViewBindings.findChildViewById(rootView, id);
      if (mStartCircleView == null) {
        break missingId;
      }

      id = R.id.mWheelViewMain;
      WheelView mWheelViewMain = ViewBindings.findChildViewById(rootView, id);
      if (mWheelViewMain == null) {
        break missingId;
      }

      // This cast succeeds only when the top view is a RelativeLayout; otherwise
      // ClassCastException escapes instead of the missing-view exception.
      return new LuckyWheelLayoutBinding((RelativeLayout) rootView, mImageViewArrow,
          mStartCircleView, mWheelViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
