/*
 * Binds the views of the custom_actionbar layout to typed fields, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds R.layout.custom_actionbar
 * and hands its root to bind, or from bind on a view already inflated elsewhere. bind looks up
 * nine child views by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id's resource. The root is cast to RelativeLayout, so the
 * layout's top element must be one, or bind fails with ClassCastException.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class CustomActionbarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; typed as RelativeLayout because bind casts
   * the root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final RelativeLayout clNotification;

  @NonNull
  public final ImageButton mImageButtonAppHeaderIcon;

  @NonNull
  public final ImageButton mImageButtonELive;

  @NonNull
  public final ImageButton mImageViewMenu;

  @NonNull
  public final LinearLayout mLinearLayoutHome;

  @NonNull
  public final LinearLayout mLinearLayoutLogoImage;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final TextView notificationCount;

  /**
   * Private so that instances come only from bind, which has already checked that every one of
   * these views was found.
   */
  private CustomActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNotification, @NonNull RelativeLayout clNotification,
      @NonNull ImageButton mImageButtonAppHeaderIcon, @NonNull ImageButton mImageButtonELive,
      @NonNull ImageButton mImageViewMenu, @NonNull LinearLayout mLinearLayoutHome,
      @NonNull LinearLayout mLinearLayoutLogoImage, @NonNull TextView mTextViewTitle,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.clNotification = clNotification;
    this.mImageButtonAppHeaderIcon = mImageButtonAppHeaderIcon;
    this.mImageButtonELive = mImageButtonELive;
    this.mImageViewMenu = mImageViewMenu;
    this.mLinearLayoutHome = mLinearLayoutHome;
    this.mLinearLayoutLogoImage = mLinearLayoutLogoImage;
    this.mTextViewTitle = mTextViewTitle;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the XML root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent; a non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, after the
      // layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so id still holds the missing view's id when the
    // break happens; e.g. if clNotification is absent, btnNotification passes, id is
    // R.id.clNotification at the break, and the message names it.
    missingId: {
      id = R.id.btnNotification;
      ImageButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.clNotification;
      RelativeLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.mImageButtonAppHeaderIcon;
      ImageButton mImageButtonAppHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonAppHeaderIcon == null) {
        break missingId;
      }

      id = R.id.mImageButtonELive;
      ImageButton mImageButtonELive = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonELive == null) {
        break missingId;
      }

      id = R.id.mImageViewMenu;
      ImageButton mImageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewMenu == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutHome;
      LinearLayout mLinearLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutHome == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutLogoImage;
      LinearLayout mLinearLayoutLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutLogoImage == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root element
      // is a RelativeLayout.
      return new CustomActionbarBinding((RelativeLayout) rootView, btnNotification,
          clNotification, mImageButtonAppHeaderIcon, mImageButtonELive, mImageViewMenu,
          mLinearLayoutHome, mLinearLayoutLogoImage, mTextViewTitle, notificationCount);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
