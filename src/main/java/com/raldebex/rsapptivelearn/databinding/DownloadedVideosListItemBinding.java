/*
 * Gives typed access to one row of downloaded_videos_list_item: a CardView holding a delete image,
 * two layouts and two text labels. inflate creates the row, optionally adds it to a parent, and
 * calls bind. bind resolves the five children by id before calling the private constructor.
 * listMCardViewAnimation is the root itself, so that field and getRoot return the same CardView.
 * Any child missing from the tree stops binding with an exception that names it.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class DownloadedVideosListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final CardView listMCardViewAnimation;

  @NonNull
  public final ImageView mButtonDelete;

  @NonNull
  public final LinearLayout mLinearLayoutAnimation;

  @NonNull
  public final RelativeLayout mRelativeLayoutAnimation;

  @NonNull
  public final TextView mTextViewFileName;

  @NonNull
  public final TextView mTextViewVideoName;

  private DownloadedVideosListItemBinding(@NonNull CardView rootView,
      @NonNull CardView listMCardViewAnimation, @NonNull ImageView mButtonDelete,
      @NonNull LinearLayout mLinearLayoutAnimation,
      @NonNull RelativeLayout mRelativeLayoutAnimation, @NonNull TextView mTextViewFileName,
      @NonNull TextView mTextViewVideoName) {
    this.rootView = rootView;
    this.listMCardViewAnimation = listMCardViewAnimation;
    this.mButtonDelete = mButtonDelete;
    this.mLinearLayoutAnimation = mLinearLayoutAnimation;
    this.mRelativeLayoutAnimation = mRelativeLayoutAnimation;
    this.mTextViewFileName = mTextViewFileName;
    this.mTextViewVideoName = mTextViewVideoName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedVideosListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row's root layout parameters are not built
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedVideosListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; adding the row to it happens separately, so
    // bind always gets the CardView root.
    View root = inflater.inflate(R.layout.downloaded_videos_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedVideosListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Comes before any id assignment and cannot break out of the block; a wrong root type throws
      // ClassCastException instead of the missing-view error. Because the break paths come later,
      // id is definitely assigned on every path that reaches the error message.
      CardView listMCardViewAnimation = (CardView) rootView;

      // Each of the following lookups searches within rootView; a null result leaves id naming
      // that view and jumps past the constructor call.
      id = R.id.mButtonDelete;
      ImageView mButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDelete == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutAnimation;
      LinearLayout mLinearLayoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutAnimation == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutAnimation;
      RelativeLayout mRelativeLayoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutAnimation == null) {
        break missingId;
      }

      id = R.id.mTextViewFileName;
      TextView mTextViewFileName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewFileName == null) {
        break missingId;
      }

      id = R.id.mTextViewVideoName;
      TextView mTextViewVideoName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVideoName == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new DownloadedVideosListItemBinding((CardView) rootView, listMCardViewAnimation,
          mButtonDelete, mLinearLayoutAnimation, mRelativeLayoutAnimation, mTextViewFileName,
          mTextViewVideoName);
    }
    // The resource name of the unfound id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
