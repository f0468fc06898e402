/*
 * Wraps the view tree of the dialog_answer_list_exercise layout in an object that holds one typed,
 * final reference to each of nine child views plus the RelativeLayout root. Callers either use an
 * inflate overload, which builds the tree and hands it to bind, or call bind on a tree they
 * already have. bind looks the children up by resource ID in a fixed order and throws at the first
 * one it cannot find, so any instance that exists has every field non-null.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldebex.rsapptivelearn.R;

public final class DialogAnswerListExerciseBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; every child field below was found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button mButtonDialogMore;

  @NonNull
  public final Button mButtonDialogOk;

  @NonNull
  public final LinearLayout mLinearLayoutDialogHeader;

  @NonNull
  public final RelativeLayout mRelativeLayoutDialogFooter;

  @NonNull
  public final TextView mTextViewAnswer;

  @NonNull
  public final View mViewUpper;

  @NonNull
  public final View viewBottom;

  private DialogAnswerListExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ListView list,
      @NonNull Button mButtonDialogMore, @NonNull Button mButtonDialogOk,
      @NonNull LinearLayout mLinearLayoutDialogHeader,
      @NonNull RelativeLayout mRelativeLayoutDialogFooter, @NonNull TextView mTextViewAnswer,
      @NonNull View mViewUpper, @NonNull View viewBottom) {
    // Private, so bind is the only way to build an instance; it stores only views that bind has
    // already checked for null.
    this.rootView = rootView;
    this.animationView = animationView;
    this.list = list;
    this.mButtonDialogMore = mButtonDialogMore;
    this.mButtonDialogOk = mButtonDialogOk;
    this.mLinearLayoutDialogHeader = mLinearLayoutDialogHeader;
    this.mRelativeLayoutDialogFooter = mRelativeLayoutDialogFooter;
    this.mTextViewAnswer = mTextViewAnswer;
    this.mViewUpper = mViewUpper;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerListExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no LayoutParams from a container, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerListExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent, when given, only supplies LayoutParams for the
    // root. The addView below does any attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer_list_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerListExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. findChildViewById searches only beneath rootView,
    // never rootView itself.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mButtonDialogMore;
      Button mButtonDialogMore = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDialogMore == null) {
        break missingId;
      }

      id = R.id.mButtonDialogOk;
      Button mButtonDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDialogOk == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutDialogHeader;
      LinearLayout mLinearLayoutDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutDialogHeader == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutDialogFooter;
      RelativeLayout mRelativeLayoutDialogFooter = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutDialogFooter == null) {
        break missingId;
      }

      id = R.id.mTextViewAnswer;
      TextView mTextViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAnswer == null) {
        break missingId;
      }

      id = R.id.mViewUpper;
      View mViewUpper = ViewBindings.findChildViewById(rootView, id);
      if (mViewUpper == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new DialogAnswerListExerciseBinding((RelativeLayout) rootView, animationView, list,
          mButtonDialogMore, mButtonDialogOk, mLinearLayoutDialogHeader,
          mRelativeLayoutDialogFooter, mTextViewAnswer, mViewUpper, viewBottom);
    }
    // For example, if animation_view and list are found but mButtonDialogMore is not, id is left
    // at R.id.mButtonDialogMore, and getResourceName turns that int into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
