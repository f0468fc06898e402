/*
 * Holds typed references to the answer-choice text and question-number text of the
 * dialog_exercise_item layout, rooted at a LinearLayout. The inflate overloads build the view tree
 * and pass its root to bind. bind resolves both children by id and constructs the holder only if
 * both exist. A missing child causes an exception that names the id that failed first.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class DialogExerciseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextViewAnswerChoice;

  @NonNull
  public final TextView mTextViewQuestionNumber;

  private DialogExerciseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextViewAnswerChoice, @NonNull TextView mTextViewQuestionNumber) {
    this.rootView = rootView;
    this.mTextViewAnswerChoice = mTextViewAnswerChoice;
    this.mTextViewQuestionNumber = mTextViewQuestionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout attributes unresolved and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done by the addView below.
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exercise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mTextViewAnswerChoice;
      TextView mTextViewAnswerChoice = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAnswerChoice == null) {
        break missingId;
      }

      id = R.id.mTextViewQuestionNumber;
      TextView mTextViewQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewQuestionNumber == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout.
      return new DialogExerciseItemBinding((LinearLayout) rootView, mTextViewAnswerChoice,
          mTextViewQuestionNumber);
    }
    // Only reached by a break, so id is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
