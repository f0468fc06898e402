/*
 * Binds the book_list_item layout, a CardView root holding one required text view. bind casts the
 * root first and then looks up tvBookItem, returning both or failing with the missing id's
 * resource name.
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

public final class BookListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvBookItem;

  private BookListItemBinding(@NonNull CardView rootView, @NonNull CardView mCardView,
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
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListItemBinding bind(@NonNull View rootView) {
    // The root is the card itself, so mCardView and rootView are the same object. Because the cast
    // comes before the lookup, a root that is not a CardView fails with ClassCastException even
    // when tvBookItem exists.
    CardView mCardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tvBookItem;
      TextView tvBookItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBookItem == null) {
        break missingId;
      }

      return new BookListItemBinding((CardView) rootView, mCardView, tvBookItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
