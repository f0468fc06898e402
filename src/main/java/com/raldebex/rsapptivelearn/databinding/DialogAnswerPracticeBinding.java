/*
 * Binds the dialog_answer_practice layout: a RelativeLayout root with three required children,
 * which are an animation view, a button and a text view. inflate builds the tree and passes it to
 * bind, which finds each child by ID and either returns a filled instance or throws, naming the
 * missing ID.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldebex.rsapptivelearn.R;

public final class DialogAnswerPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button mButtonDialogYes;

  @NonNull
  public final TextView mTextViewAnswer;

  private DialogAnswerPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button mButtonDialogYes,
      @NonNull TextView mTextViewAnswer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mButtonDialogYes = mButtonDialogYes;
    this.mTextViewAnswer = mTextViewAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the root's LayoutParams; the addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_answer_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, with id still holding that view's ID.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.mButtonDialogYes;
      Button mButtonDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDialogYes == null) {
        break missingId;
      }

      id = R.id.mTextViewAnswer;
      TextView mTextViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAnswer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here.
      return new DialogAnswerPracticeBinding((RelativeLayout) rootView, animationView,
          mButtonDialogYes, mTextViewAnswer);
    }
    // If animation_view is found but mButtonDialogYes is not, the message ends in the
    // mButtonDialogYes entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
