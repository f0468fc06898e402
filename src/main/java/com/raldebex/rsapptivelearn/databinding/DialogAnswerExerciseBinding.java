/*
 * Binds the dialog_answer_exercise layout, a RelativeLayout holding a Lottie animation view, a
 * button and an answer text, to typed fields. inflate builds the layout and passes its root to
 * bind, or bind can be called on a view inflated elsewhere, such as a dialog's content. bind looks
 * up the three views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class DialogAnswerExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id animation_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button mButtonDialogYes;

  @NonNull
  public final TextView mTextViewAnswer;

  private DialogAnswerExerciseBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAnswerExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_answer_exercise, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search; e.g. if animation_view is found but mButtonDialogYes is not,
      // the message names R.id.mButtonDialogYes.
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

      // Reached only after all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogAnswerExerciseBinding((RelativeLayout) rootView, animationView,
          mButtonDialogYes, mTextViewAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
