/*
 * Binds the book_selection_item layout, a CardView row with delete and download buttons, a
 * progress section and three text views. The inflate overloads only create the view tree; bind
 * then resolves nine children by id, one after another, and uses the root card itself as
 * mCardView. Binding either returns an object with every field set or throws, naming the first id
 * it could not find, so code receiving this object does not need to null-check its fields.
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

public final class BookSelectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button mButtonDelete;

  @NonNull
  public final Button mButtonDownload;

  /**
   * Not a separate child: bind sets it to the root card, the same object as rootView.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ImageView mImageViewBookSelection;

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

  private BookSelectionItemBinding(@NonNull CardView rootView, @NonNull Button mButtonDelete,
      @NonNull Button mButtonDownload, @NonNull CardView mCardView,
      @NonNull ImageView mImageViewBookSelection,
      @NonNull LinearLayout mLinearLayoutBookSelection, @NonNull ProgressBar mProgressBar,
      @NonNull RelativeLayout mRelativeLayoutProgress, @NonNull TextView mTextViewBookSelection,
      @NonNull TextView mTextViewDownloadPerSize, @NonNull TextView mTextViewStatus) {
    this.rootView = rootView;
    this.mButtonDelete = mButtonDelete;
    this.mButtonDownload = mButtonDownload;
    this.mCardView = mCardView;
    this.mImageViewBookSelection = mImageViewBookSelection;
    this.mLinearLayoutBookSelection = mLinearLayoutBookSelection;
    this.mProgressBar = mProgressBar;
    this.mRelativeLayoutProgress = mRelativeLayoutProgress;
    this.mTextViewBookSelection = mTextViewBookSelection;
    this.mTextViewDownloadPerSize = mTextViewDownloadPerSize;
    this.mTextViewStatus = mTextViewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so the returned root is the card, not parent.
    // Attachment is then done manually, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.book_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed below and the first miss breaks out; e.g. with both buttons
    // found but mImageViewBookSelection absent, id holds R.id.mImageViewBookSelection and the
    // remaining six lookups never run.
    missingId: {
      id = R.id.mButtonDelete;
      Button mButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDelete == null) {
        break missingId;
      }

      id = R.id.mButtonDownload;
      Button mButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDownload == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a CardView throws
      // ClassCastException before any later miss can be reported, ahead of a missing progress bar
      // or text view.
      CardView mCardView = (CardView) rootView;

      id = R.id.mImageViewBookSelection;
      ImageView mImageViewBookSelection = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBookSelection == null) {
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

      return new BookSelectionItemBinding((CardView) rootView, mButtonDelete, mButtonDownload,
          mCardView, mImageViewBookSelection, mLinearLayoutBookSelection, mProgressBar,
          mRelativeLayoutProgress, mTextViewBookSelection, mTextViewDownloadPerSize,
          mTextViewStatus);
    }
    // Converts the last id stored before the break into its full resource name for the message;
    // this line runs only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
