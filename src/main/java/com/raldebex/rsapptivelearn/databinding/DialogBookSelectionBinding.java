/*
 * Binds the dialog_book_selection layout, whose root is a LinearLayout rather than a
 * RelativeLayout, to eleven required child views plus a field named main that refers to that same
 * root. inflate builds the tree and passes it to bind. bind resolves the eleven children by ID in
 * declaration order and then takes main straight from the root. The first child that cannot be
 * found ends bind with an exception naming its ID, so a constructed instance never holds a null
 * field.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogBookSelectionBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mButtonCancel;

  @NonNull
  public final Button mButtonDownload;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ImageView mImageViewBookSelection;

  @NonNull
  public final ImageView mImageViewClose;

  @NonNull
  public final LinearLayout mLinearLayoutBookSelection;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RelativeLayout mRelativeLayoutProgress;

  @NonNull
  public final TextView mTextViewBookSelection;

  @NonNull
  public final TextView mTextViewDownloadPerSize;

  @NonNull
  public final TextView mTextViewStatus;

  /**
   * Always the same object as rootView: it is the root cast to LinearLayout, not a searched child.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Private; bind calls it with the root passed both as rootView and as main.
   */
  private DialogBookSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button mButtonCancel, @NonNull Button mButtonDownload,
      @NonNull CardView mCardView, @NonNull ImageView mImageViewBookSelection,
      @NonNull ImageView mImageViewClose, @NonNull LinearLayout mLinearLayoutBookSelection,
      @NonNull ProgressBar mProgressBar, @NonNull RelativeLayout mRelativeLayoutProgress,
      @NonNull TextView mTextViewBookSelection, @NonNull TextView mTextViewDownloadPerSize,
      @NonNull TextView mTextViewStatus, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.mButtonCancel = mButtonCancel;
    this.mButtonDownload = mButtonDownload;
    this.mCardView = mCardView;
    this.mImageViewBookSelection = mImageViewBookSelection;
    this.mImageViewClose = mImageViewClose;
    this.mLinearLayoutBookSelection = mLinearLayoutBookSelection;
    this.mProgressBar = mProgressBar;
    this.mRelativeLayoutProgress = mRelativeLayoutProgress;
    this.mTextViewBookSelection = mTextViewBookSelection;
    this.mTextViewDownloadPerSize = mTextViewDownloadPerSize;
    this.mTextViewStatus = mTextViewStatus;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches. parent, if present, only provides
    // LayoutParams for the root, and the addView below attaches it, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found. The
    // searches run in field order from mButtonCancel to mTextViewStatus.
    missingId: {
      id = R.id.mButtonCancel;
      Button mButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCancel == null) {
        break missingId;
      }

      id = R.id.mButtonDownload;
      Button mButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDownload == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mImageViewBookSelection;
      ImageView mImageViewBookSelection = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBookSelection == null) {
        break missingId;
      }

      id = R.id.mImageViewClose;
      ImageView mImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewClose == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutBookSelection;
      LinearLayout mLinearLayoutBookSelection = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutBookSelection == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutProgress;
      RelativeLayout mRelativeLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutProgress == null) {
        break missingId;
      }

      id = R.id.mTextViewBookSelection;
      TextView mTextViewBookSelection = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBookSelection == null) {
        break missingId;
      }

      id = R.id.mTextViewDownloadPerSize;
      TextView mTextViewDownloadPerSize = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDownloadPerSize == null) {
        break missingId;
      }

      id = R.id.mTextViewStatus;
      TextView mTextViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewStatus == null) {
        break missingId;
      }

      // main is not looked up because findChildViewById searches only beneath rootView and would
      // never return the root itself. This cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      // The second cast repeats the first on the same object, so by this point it cannot fail.
      return new DialogBookSelectionBinding((LinearLayout) rootView, mButtonCancel, mButtonDownload,
          mCardView, mImageViewBookSelection, mImageViewClose, mLinearLayoutBookSelection,
          mProgressBar, mRelativeLayoutProgress, mTextViewBookSelection,
          mTextViewDownloadPerSize, mTextViewStatus, main);
    }
    // For example, if the first ten lookups succeed and mTextViewStatus is not found, id is
    // R.id.mTextViewStatus, and getResourceName turns it into the package:type/entry name put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
