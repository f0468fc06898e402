/*
 * Wraps the exercise_pager_item_imagedialoge layout, whose RelativeLayout root holds a single
 * zoomable PhotoView. inflate builds the layout and hands it to bind, which looks up that one view
 * and throws a NullPointerException naming its id if it is absent.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldebex.rsapptivelearn.R;

public final class ExercisePagerItemImagedialogeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view this binding requires; bind refuses to build an instance without it.
   */
  @NonNull
  public final PhotoView dialogImgview;

  private ExercisePagerItemImagedialogeBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView dialogImgview) {
    this.rootView = rootView;
    this.dialogImgview = dialogImgview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisePagerItemImagedialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisePagerItemImagedialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_pager_item_imagedialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisePagerItemImagedialogeBinding bind(@NonNull View rootView) {
    int id = R.id.dialog_imgview;
    PhotoView dialogImgview = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labeled block, and the missing id is reported directly.
    if (dialogImgview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout, which is checked
    // only after the child lookup has passed.
    return new ExercisePagerItemImagedialogeBinding((RelativeLayout) rootView, dialogImgview);
  }
}
