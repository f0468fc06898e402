/*
 * Gives typed access to an exercise_list_item row: a CardView root with one TextView. With only
 * one required child, bind checks it directly and throws if it is absent, without a labelled
 * block. listMCardView and getRoot return the same card.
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

public final class ExerciseListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView listMCardView;

  @NonNull
  public final TextView mTextViewExerciseListItem;

  private ExerciseListItemBinding(@NonNull CardView rootView, @NonNull CardView listMCardView,
      @NonNull TextView mTextViewExerciseListItem) {
    this.rootView = rootView;
    this.listMCardView = listMCardView;
    this.mTextViewExerciseListItem = mTextViewExerciseListItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseListItemBinding bind(@NonNull View rootView) {
    // The root itself fills listMCardView; throws ClassCastException if the inflated root is not a
    // CardView.
    CardView listMCardView = (CardView) rootView;

    int id = R.id.mTextViewExerciseListItem;
    TextView mTextViewExerciseListItem = ViewBindings.findChildViewById(rootView, id);
    if (mTextViewExerciseListItem == null) {
      // Only this one id can be missing, so it is resolved and reported right where the lookup
      // fails.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, once as the private root and once as listMCardView.
    return new ExerciseListItemBinding((CardView) rootView, listMCardView,
        mTextViewExerciseListItem);
  }
}
