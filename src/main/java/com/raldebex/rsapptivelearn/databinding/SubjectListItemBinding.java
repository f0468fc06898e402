/*
 * Binds the subject_list_item layout, a CardView root with one TextView, exposing the card under
 * two fields and the text view under a third. bind checks for tvBookItem and throws naming it when
 * absent. Both inflate overloads funnel through bind.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class SubjectListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same view as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvBookItem;

  private SubjectListItemBinding(@NonNull CardView rootView, @NonNull CardView mCardView,
      @NonNull TextView tvBookItem) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.tvBookItem = tvBookItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so addView can be skipped. When attachToParent is true, parent must
   * be non-null.
   */
  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subject_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException without the missing-view message.
      CardView mCardView = (CardView) rootView;

      id = R.id.tvBookItem;
      TextView tvBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBookItem == null) {
        break missingId;
      }

      return new SubjectListItemBinding((CardView) rootView, mCardView, tvBookItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
