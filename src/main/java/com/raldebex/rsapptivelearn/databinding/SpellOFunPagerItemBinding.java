/*
 * Gives typed access to the spell_o_fun_pager_item layout: a LinearLayout root holding an answer
 * button, a question grid, two image views and a question text view. inflate builds the view tree
 * and passes its root to bind. bind resolves the five children in a fixed order and builds one
 * instance only when all of them exist. A missing child ends binding with a NullPointerException
 * naming its resource, so a returned binding never holds a null field.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class SpellOFunPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mButtonAnswer;

  @NonNull
  public final GridView mGridViewQuestion;

  @NonNull
  public final ImageView mImageViewAudio;

  @NonNull
  public final ImageView mImageViewQuestion;

  @NonNull
  public final TextView mTextViewQuestion;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private SpellOFunPagerItemBinding(@NonNull LinearLayout rootView, @NonNull Button mButtonAnswer,
      @NonNull GridView mGridViewQuestion, @NonNull ImageView mImageViewAudio,
      @NonNull ImageView mImageViewQuestion, @NonNull TextView mTextViewQuestion) {
    this.rootView = rootView;
    this.mButtonAnswer = mButtonAnswer;
    this.mGridViewQuestion = mGridViewQuestion;
    this.mImageViewAudio = mImageViewAudio;
    this.mImageViewQuestion = mImageViewQuestion;
    this.mTextViewQuestion = mTextViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpellOFunPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached with parent used for layout params, then adds the root manually. A null
   * parent with attachToParent set to true fails at addView.
   */
  @NonNull
  public static SpellOFunPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spell_o_fun_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button, grid, audio image, question image, then text. If mImageViewQuestion and
   * mTextViewQuestion are both absent, the break happens at mImageViewQuestion and the text view
   * is never searched for, so each error reports a single view.
   */
  @NonNull
  public static SpellOFunPagerItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.mButtonAnswer;
      Button mButtonAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mButtonAnswer == null) {
        break missingId;
      }

      id = R.id.mGridViewQuestion;
      GridView mGridViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mGridViewQuestion == null) {
        break missingId;
      }

      id = R.id.mImageViewAudio;
      ImageView mImageViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewAudio == null) {
        break missingId;
      }

      id = R.id.mImageViewQuestion;
      ImageView mImageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewQuestion == null) {
        break missingId;
      }

      id = R.id.mTextViewQuestion;
      TextView mTextViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewQuestion == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all five lookups. A root of another type with
      // every id present therefore fails here with ClassCastException.
      return new SpellOFunPagerItemBinding((LinearLayout) rootView, mButtonAnswer, mGridViewQuestion,
          mImageViewAudio, mImageViewQuestion, mTextViewQuestion);
    }
    // id holds whichever lookup broke out, and getResourceName maps it to package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
