/*
 * Binds the spell_o_fun_grid_layout_question layout, whose RelativeLayout root must contain one
 * EditText, and exposes both through final fields. inflate creates the layout and defers to bind,
 * which either returns a complete binding or throws naming the missing view.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class SpellOFunGridLayoutQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText mEditTextQuestion;

  private SpellOFunGridLayoutQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText mEditTextQuestion) {
    this.rootView = rootView;
    this.mEditTextQuestion = mEditTextQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpellOFunGridLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SpellOFunGridLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spell_o_fun_grid_layout_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout happens only after the EditText is found. A root of another type
   * that still holds the EditText therefore throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static SpellOFunGridLayoutQuestionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.mEditTextQuestion;
      EditText mEditTextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextQuestion == null) {
        break missingId;
      }

      return new SpellOFunGridLayoutQuestionBinding((RelativeLayout) rootView, mEditTextQuestion);
    }
    // Only the single break reaches here, so id is always R.id.mEditTextQuestion at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
