/*
 * Binds the dialog_answer_spellofun layout, which needs one animation view, one button and one
 * text view under a RelativeLayout root. Use an inflate overload to create the tree and bind it,
 * or use bind to wrap a tree that is already inflated. Either way, a missing child ends the call
 * with an exception that names its ID.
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

public final class DialogAnswerSpellofunBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind only casts it and does not search for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button mButtonDialogYes;

  @NonNull
  public final TextView mTextViewAnswer;

  private DialogAnswerSpellofunBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAnswerSpellofunBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerSpellofunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; that is left to the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_answer_spellofun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerSpellofunBinding bind(@NonNull View rootView) {
    int id;
    // The searches go animation_view, mButtonDialogYes, then mTextViewAnswer. id is updated before
    // each one, so a break keeps the failing ID.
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

      // Reached only when all three children were found; the cast fails for a root of any other
      // type.
      return new DialogAnswerSpellofunBinding((RelativeLayout) rootView, animationView,
          mButtonDialogYes, mTextViewAnswer);
    }
    // If only mTextViewAnswer is missing, id is R.id.mTextViewAnswer and its entry name ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
