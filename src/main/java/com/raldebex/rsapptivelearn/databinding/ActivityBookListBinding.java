/*
 * Ties the activity_book_list layout's RecyclerView and two text views to typed fields on one
 * holder. Its RelativeLayout root is reachable both through getRoot and as main. The inflate
 * overloads build the tree from that layout and pass the root to bind, which looks up the three
 * children in order and throws naming the first one absent.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityBookListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvUnderDevelopment;

  /**
   * Private, so every holder comes from bind with all views found.
   */
  private ActivityBookListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout main,
      @NonNull TextView textTitle, @NonNull TextView tvUnderDevelopment) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.textTitle = textTitle;
    this.tvUnderDevelopment = tvUnderDevelopment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // main is the root, not a looked-up child. The cast sits between lookups, so a wrong root
      // type throws ClassCastException before textTitle is sought.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Checked last, so it is named in the exception only when the two earlier views were found.
      id = R.id.tvUnderDevelopment;
      TextView tvUnderDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderDevelopment == null) {
        break missingId;
      }

      return new ActivityBookListBinding((RelativeLayout) rootView, mRecyclerView, main, textTitle,
          tvUnderDevelopment);
    }
    // Only the first missing id is reported, for example
    // "com.raldebex.rsapptivelearn:id/tvUnderDevelopment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
