/*
 * Binds the footer layout: left and right areas, each with an icon and a text view, a centre icon,
 * and two nested RelativeLayouts, all under a RelativeLayout root. Callers get an instance from
 * inflate or bind. bind first casts the root, then checks nine child views in a fixed order, and
 * throws a NullPointerException naming the first one that is missing. The root is exposed twice,
 * through getRoot and as footerView.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; it comes from casting the root, not from a lookup, because the
   * child search never returns the root itself.
   */
  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final ImageView mImageCenterIcon;

  @NonNull
  public final ImageView mImageLeftIcon;

  @NonNull
  public final ImageView mImageRightIcon;

  /**
   * This view and mIncludeViewFooter1 are both required; bind fails if either id is absent from
   * the layout.
   */
  @NonNull
  public final RelativeLayout mIncludeViewFooter;

  @NonNull
  public final RelativeLayout mIncludeViewFooter1;

  @NonNull
  public final RelativeLayout mRelativeLayoutLeft;

  @NonNull
  public final RelativeLayout mRelativeLayoutRight;

  @NonNull
  public final TextView mTextViewLeft;

  @NonNull
  public final TextView mTextViewRight;

  /**
   * Private so that instances come only from bind; rootView and footerView always arrive as the
   * same reference.
   */
  private FooterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout footerView,
      @NonNull ImageView mImageCenterIcon, @NonNull ImageView mImageLeftIcon,
      @NonNull ImageView mImageRightIcon, @NonNull RelativeLayout mIncludeViewFooter,
      @NonNull RelativeLayout mIncludeViewFooter1, @NonNull RelativeLayout mRelativeLayoutLeft,
      @NonNull RelativeLayout mRelativeLayoutRight, @NonNull TextView mTextViewLeft,
      @NonNull TextView mTextViewRight) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.mImageCenterIcon = mImageCenterIcon;
    this.mImageLeftIcon = mImageLeftIcon;
    this.mImageRightIcon = mImageRightIcon;
    this.mIncludeViewFooter = mIncludeViewFooter;
    this.mIncludeViewFooter1 = mIncludeViewFooter1;
    this.mRelativeLayoutLeft = mRelativeLayoutLeft;
    this.mRelativeLayoutRight = mRelativeLayoutRight;
    this.mTextViewLeft = mTextViewLeft;
    this.mTextViewRight = mTextViewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the footer is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params; with attachToParent true the root is added by
    // hand, so the parent must be non-null.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups stop at the first failure; if mImageRightIcon, the third, is missing, the six
    // lookups after it are never run.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout footerView = (RelativeLayout) rootView;

      // Each id is stored before its lookup, so whichever view fails, id already names it when the
      // break happens.
      id = R.id.mImageCenterIcon;
      ImageView mImageCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImageCenterIcon == null) {
        break missingId;
      }

      id = R.id.mImageLeftIcon;
      ImageView mImageLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImageLeftIcon == null) {
        break missingId;
      }

      id = R.id.mImageRightIcon;
      ImageView mImageRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImageRightIcon == null) {
        break missingId;
      }

      id = R.id.mIncludeViewFooter;
      RelativeLayout mIncludeViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeViewFooter == null) {
        break missingId;
      }

      id = R.id.mIncludeViewFooter1;
      RelativeLayout mIncludeViewFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeViewFooter1 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutLeft;
      RelativeLayout mRelativeLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutLeft == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutRight;
      RelativeLayout mRelativeLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutRight == null) {
        break missingId;
      }

      id = R.id.mTextViewLeft;
      TextView mTextViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewLeft == null) {
        break missingId;
      }

      id = R.id.mTextViewRight;
      TextView mTextViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewRight == null) {
        break missingId;
      }

      // rootView and footerView are cast from the same object, so both fields end up holding one
      // view.
      return new FooterBinding((RelativeLayout) rootView, footerView, mImageCenterIcon,
          mImageLeftIcon, mImageRightIcon, mIncludeViewFooter, mIncludeViewFooter1,
          mRelativeLayoutLeft, mRelativeLayoutRight, mTextViewLeft, mTextViewRight);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
