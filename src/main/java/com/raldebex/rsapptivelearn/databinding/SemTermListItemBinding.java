/*
 * Binds the sem_term_list_item layout, whose root is a CardView, to typed fields for its select
 * button and its text view. Inflating and binding an existing root both go through bind, which
 * checks the two child ids and reports the first missing one. The root card is exposed twice,
 * through getRoot and as mCardView.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class SemTermListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button mButtonSelect;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvBookItem;

  private SemTermListItemBinding(@NonNull CardView rootView, @NonNull Button mButtonSelect,
      @NonNull CardView mCardView, @NonNull TextView tvBookItem) {
    this.rootView = rootView;
    this.mButtonSelect = mButtonSelect;
    this.mCardView = mCardView;
    this.tvBookItem = tvBookItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SemTermListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemTermListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the row gets that parent's layout parameters
    // without being added to it; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.sem_term_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemTermListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.mButtonSelect;
      Button mButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSelect == null) {
        break missingId;
      }

      // The card field is the root itself, cast rather than looked up, so it needs no id check;
      // the cast runs before the tvBookItem lookup, so a root that is not a CardView fails here
      // first.
      CardView mCardView = (CardView) rootView;

      id = R.id.tvBookItem;
      TextView tvBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBookItem == null) {
        break missingId;
      }

      return new SemTermListItemBinding((CardView) rootView, mButtonSelect, mCardView, tvBookItem);
    }
    // Reached only by a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
