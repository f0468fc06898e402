/*
 * Wraps the subject list layout. After inflation, bind finds the RecyclerView and two text views
 * by id and keeps them in final public fields next to the root. The root RelativeLayout can be
 * reached through getRoot and through the main field. Lookup stops at the first absent view, which
 * is reported by its resource name in a NullPointerException.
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

public final class ActivitySubjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only finds this view; it sets no adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvUnderDevelopment;

  /**
   * The constructor is private, so every instance passes through the null checks in bind.
   */
  private ActivitySubjectListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; adding the view to it happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // This is taken from the root by a cast rather than by lookup, so it can never lead to the
      // missing-view path.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvUnderDevelopment;
      TextView tvUnderDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderDevelopment == null) {
        break missingId;
      }

      // This is reached only after all three child lookups succeeded.
      return new ActivitySubjectListBinding((RelativeLayout) rootView, mRecyclerView, main,
          textTitle, tvUnderDevelopment);
    }
    // For example, if textTitle is absent, the mRecyclerView check has passed, id was last set to
    // R.id.textTitle, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
