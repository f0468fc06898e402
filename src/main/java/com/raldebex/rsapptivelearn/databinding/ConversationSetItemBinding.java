/*
 * Binds the conversation_set_item layout, a CardView with an image, a linear layout and a text
 * view. bind takes the root card as listMCardView, then looks up the three children in order. It
 * throws a NullPointerException naming the first missing id, and otherwise returns a binding with
 * every field set.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ConversationSetItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; the root card is not searched for by id.
   */
  @NonNull
  public final CardView listMCardView;

  @NonNull
  public final ImageView mImageViewSets;

  @NonNull
  public final LinearLayout mLinearLayoutSets;

  @NonNull
  public final TextView mTextViewSets;

  private ConversationSetItemBinding(@NonNull CardView rootView, @NonNull CardView listMCardView,
      @NonNull ImageView mImageViewSets, @NonNull LinearLayout mLinearLayoutSets,
      @NonNull TextView mTextViewSets) {
    this.rootView = rootView;
    this.listMCardView = listMCardView;
    this.mImageViewSets = mImageViewSets;
    this.mLinearLayoutSets = mLinearLayoutSets;
    this.mTextViewSets = mTextViewSets;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationSetItemBinding bind(@NonNull View rootView) {
    CardView listMCardView = (CardView) rootView;

    int id;
    // For example, if mImageViewSets is found but mLinearLayoutSets is not, the break leaves id at
    // R.id.mLinearLayoutSets and mTextViewSets is never looked up.
    missingId: {
      id = R.id.mImageViewSets;
      ImageView mImageViewSets = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSets == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutSets;
      LinearLayout mLinearLayoutSets = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutSets == null) {
        break missingId;
      }

      id = R.id.mTextViewSets;
      TextView mTextViewSets = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSets == null) {
        break missingId;
      }

      return new ConversationSetItemBinding((CardView) rootView, listMCardView, mImageViewSets,
          mLinearLayoutSets, mTextViewSets);
    }
    // Reached only through a break, so id is always one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
