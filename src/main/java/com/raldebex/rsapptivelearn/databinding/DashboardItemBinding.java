/*
 * Binds the dashboard_item layout, whose root is a CardView, to typed fields for an image, a title
 * text and a progress area with a progress bar, a status text and a download-size text. inflate
 * builds the layout and hands the root to bind; bind casts the root and then looks up six children
 * by id in a fixed order, throwing a NullPointerException with the resource name of the first one
 * missing. The field mCardView is the root itself, not a separate child, so getRoot() and
 * mCardView return the same object.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class DashboardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind sets it by casting the root rather than by an id lookup, so
   * changing its properties changes the root.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ProgressBar mDashBoardProgressBarAnimation;

  @NonNull
  public final RelativeLayout mDashBoardRelativeLayoutProgress;

  @NonNull
  public final TextView mDashBoardTextViewDownloadPerSize;

  @NonNull
  public final TextView mDashBoardTextViewStatusAnimation;

  @NonNull
  public final ImageView mImageViewDashBoard;

  @NonNull
  public final LinearLayout mLinearLayoutDashboard;

  @NonNull
  public final TextView mTextViewDashboard;

  /**
   * Takes the root twice, as rootView and mCardView; bind passes the same CardView for both.
   */
  private DashboardItemBinding(@NonNull CardView rootView, @NonNull CardView mCardView,
      @NonNull ProgressBar mDashBoardProgressBarAnimation,
      @NonNull RelativeLayout mDashBoardRelativeLayoutProgress,
      @NonNull TextView mDashBoardTextViewDownloadPerSize,
      @NonNull TextView mDashBoardTextViewStatusAnimation, @NonNull ImageView mImageViewDashBoard,
      @NonNull LinearLayout mLinearLayoutDashboard, @NonNull TextView mTextViewDashboard) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.mDashBoardProgressBarAnimation = mDashBoardProgressBarAnimation;
    this.mDashBoardRelativeLayoutProgress = mDashBoardRelativeLayoutProgress;
    this.mDashBoardTextViewDownloadPerSize = mDashBoardTextViewDownloadPerSize;
    this.mDashBoardTextViewStatusAnimation = mDashBoardTextViewStatusAnimation;
    this.mImageViewDashBoard = mImageViewDashBoard;
    this.mLinearLayoutDashboard = mLinearLayoutDashboard;
    this.mTextViewDashboard = mTextViewDashboard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the CardView built from the
    // layout.
    View root = inflater.inflate(R.layout.dashboard_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup and has no break, so a root that is not a CardView fails
      // with ClassCastException rather than the missing-view exception.
      CardView mCardView = (CardView) rootView;

      // From here on each lookup sets id first; e.g. if mImageViewDashBoard is absent, the first
      // four lookups pass, id holds R.id.mImageViewDashBoard at the break, and the message names
      // it.
      id = R.id.mDashBoardProgressBarAnimation;
      ProgressBar mDashBoardProgressBarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mDashBoardProgressBarAnimation == null) {
        break missingId;
      }

      id = R.id.mDashBoardRelativeLayoutProgress;
      RelativeLayout mDashBoardRelativeLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (mDashBoardRelativeLayoutProgress == null) {
        break missingId;
      }

      id = R.id.mDashBoardTextViewDownloadPerSize;
      TextView mDashBoardTextViewDownloadPerSize = ViewBindings.findChildViewById(rootView, id);
      if (mDashBoardTextViewDownloadPerSize == null) {
        break missingId;
      }

      id = R.id.mDashBoardTextViewStatusAnimation;
      TextView mDashBoardTextViewStatusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mDashBoardTextViewStatusAnimation == null) {
        break missingId;
      }

      id = R.id.mImageViewDashBoard;
      ImageView mImageViewDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewDashBoard == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutDashboard;
      LinearLayout mLinearLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.mTextViewDashboard;
      TextView mTextViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDashboard == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same CardView, stored as both
      // rootView and mCardView.
      return new DashboardItemBinding((CardView) rootView, mCardView,
          mDashBoardProgressBarAnimation, mDashBoardRelativeLayoutProgress,
          mDashBoardTextViewDownloadPerSize, mDashBoardTextViewStatusAnimation, mImageViewDashBoard,
          mLinearLayoutDashboard, mTextViewDashboard);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
