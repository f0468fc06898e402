/*
 * Binds the wheel screen layout. bind finds the footer FrameLayout and the LuckyWheel by id and
 * pairs them with the root RelativeLayout, which only getRoot exposes. Both inflate overloads pass
 * through bind. If either child is absent, bind throws a NullPointerException that names the
 * missing id.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.wheelview.LuckyWheel;

public final class ActivityWheelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only finds this view and adds nothing to it.
   */
  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final LuckyWheel mLuckyWheel;

  private ActivityWheelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull LuckyWheel mLuckyWheel) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.mLuckyWheel = mLuckyWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWheelViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // This lookup runs only after footer_container was found, so an error about it means the
      // footer was present.
      id = R.id.mLuckyWheel;
      LuckyWheel mLuckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (mLuckyWheel == null) {
        break missingId;
      }

      // There is no field that aliases the root, so the root is cast only here; a root of another
      // type throws a ClassCastException.
      return new ActivityWheelViewBinding((RelativeLayout) rootView, footerContainer, mLuckyWheel);
    }
    // For example, if footer_container is absent, id still holds R.id.footer_container and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
