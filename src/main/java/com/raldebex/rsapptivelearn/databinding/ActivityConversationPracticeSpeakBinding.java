/*
 * Gives typed access to the three required views of activity_conversation_practice_speak under a
 * RelativeLayout root: a footer FrameLayout, a RecyclerView and a TextView. Both inflate overloads
 * lead into bind. bind checks the views in that order and stops at the first missing one. The
 * private constructor runs only when all three are found, so the public fields are never null.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityConversationPracticeSpeakBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is filled by casting bind's argument, so a root that is not a
   * RelativeLayout fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTextViewSpeak;

  private ActivityConversationPracticeSpeakBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTextViewSpeak) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.mRecyclerView = mRecyclerView;
    this.mTextViewSpeak = mTextViewSpeak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationPracticeSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationPracticeSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the inflated root itself comes back for bind. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_conversation_practice_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationPracticeSpeakBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If only mTextViewSpeak is missing, the first two lookups pass and id is left on
    // R.id.mTextViewSpeak. The thrown message then ends in id/mTextViewSpeak.
    missingId: {
      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextViewSpeak;
      TextView mTextViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSpeak == null) {
        break missingId;
      }

      return new ActivityConversationPracticeSpeakBinding((RelativeLayout) rootView, footerContainer,
          mRecyclerView, mTextViewSpeak);
    }
    // id here is always the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
