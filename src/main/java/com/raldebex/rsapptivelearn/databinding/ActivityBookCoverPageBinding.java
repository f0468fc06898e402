/*
 * Ties the single image button of the activity_book_cover_page layout to a typed field. The
 * inflate overloads build the LinearLayout tree first, and bind fails fast when the button is
 * absent.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityBookCoverPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgClogo;

  /**
   * Private; instances come only from bind once imgClogo has been found.
   */
  private ActivityBookCoverPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgClogo) {
    this.rootView = rootView;
    this.imgClogo = imgClogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCoverPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_cover_page, parent, false);
    // When true, parent must be non-null; the root is added here because the inflater was told not
    // to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCoverPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.imgClogo;
      ImageButton imgClogo = ViewBindings.findChildViewById(rootView, id);
      if (imgClogo == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the button is found, so a root of another type
      // throws ClassCastException, not the missing-view exception.
      return new ActivityBookCoverPageBinding((LinearLayout) rootView, imgClogo);
    }
    // The message names the missing id, for example "com.raldebex.rsapptivelearn:id/imgClogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
