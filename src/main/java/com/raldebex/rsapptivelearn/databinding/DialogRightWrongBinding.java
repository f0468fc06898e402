/*
 * Holds typed references to the Lottie animation, the continue button, the result text and the
 * root layout of the dialog_right_wrong layout. The inflate overloads build the view tree and
 * delegate to bind. bind looks up three children by id and fails on the first one that is missing.
 * The view field is not looked up; it reuses the root, which must be a RelativeLayout.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldebex.rsapptivelearn.R;

public final class DialogRightWrongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView tvResult;

  /**
   * Refers to the same object as rootView, so view and getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout view;

  private DialogRightWrongBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnContinue,
      @NonNull TextView tvResult, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnContinue = btnContinue;
    this.tvResult = tvResult;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRightWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which throws a NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_right_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightWrongBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is animation_view, with an underscore, while the field is animationView.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is reused rather than found as a child, because the view id belongs to the root
      // itself, so this step cannot fail.
      RelativeLayout view = (RelativeLayout) rootView;

      // Both the cast and the view variable require a RelativeLayout root; any other root type
      // throws a ClassCastException.
      return new DialogRightWrongBinding((RelativeLayout) rootView, animationView, btnContinue,
          tvResult, view);
    }
    // Only reached by a break, so id is one of the three child lookups, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
