/*
 * Binds the item_exercise_typing layout: a zoomable image in an image container, heading and
 * question text, a text input, a correct-answer button and a scroll view, all under a
 * RelativeLayout root. inflate creates the layout and passes it to bind. bind resolves the seven
 * children by id in a fixed order, builds the binding only when all are present, and otherwise
 * throws a NullPointerException naming the first id it could not find.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldebex.rsapptivelearn.R;

public final class ItemExerciseTypingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.image, not from mImageViewImage as in the pager item bindings, so the layout
   * must use that id.
   */
  @NonNull
  public final PhotoView image;

  @NonNull
  public final Button mButtonCorrectAnswer;

  @NonNull
  public final EditText mEditTextTyping;

  @NonNull
  public final LinearLayout mLinearLayoutImage;

  @NonNull
  public final TextView mTextViewHead;

  /**
   * Uses the doubled id mTextViewQuestionion, so the layout must declare exactly that name.
   */
  @NonNull
  public final TextView mTextViewQuestionion;

  @NonNull
  public final ScrollView scrollViewId;

  /**
   * Private; bind calls it only once every child is non-null.
   */
  private ItemExerciseTypingBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView image,
      @NonNull Button mButtonCorrectAnswer, @NonNull EditText mEditTextTyping,
      @NonNull LinearLayout mLinearLayoutImage, @NonNull TextView mTextViewHead,
      @NonNull TextView mTextViewQuestionion, @NonNull ScrollView scrollViewId) {
    this.rootView = rootView;
    this.image = image;
    this.mButtonCorrectAnswer = mButtonCorrectAnswer;
    this.mEditTextTyping = mEditTextTyping;
    this.mLinearLayoutImage = mLinearLayoutImage;
    this.mTextViewHead = mTextViewHead;
    this.mTextViewQuestionion = mTextViewQuestionion;
    this.scrollViewId = scrollViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseTypingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params; attaching is done with addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exercise_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseTypingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The order decides which id is reported; if mButtonCorrectAnswer and mEditTextTyping are both
    // absent, only mButtonCorrectAnswer is named, and the five lookups after it never run.
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mButtonCorrectAnswer;
      Button mButtonCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.mEditTextTyping;
      EditText mEditTextTyping = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextTyping == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutImage;
      LinearLayout mLinearLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutImage == null) {
        break missingId;
      }

      id = R.id.mTextViewHead;
      TextView mTextViewHead = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHead == null) {
        break missingId;
      }

      id = R.id.mTextViewQuestionion;
      TextView mTextViewQuestionion = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewQuestionion == null) {
        break missingId;
      }

      id = R.id.scrollViewId;
      ScrollView scrollViewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewId == null) {
        break missingId;
      }

      // The cast of the root happens only here, so a root that is not a RelativeLayout throws
      // ClassCastException even after all seven lookups have passed.
      return new ItemExerciseTypingBinding((RelativeLayout) rootView, image, mButtonCorrectAnswer,
          mEditTextTyping, mLinearLayoutImage, mTextViewHead, mTextViewQuestionion, scrollViewId);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
