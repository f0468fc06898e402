/*
 * Ties nine child views of the activity_audio_view layout to typed fields on one holder with a
 * RelativeLayout root. The inflate overloads create the tree from that layout and pass its root to
 * bind. bind must find all nine children before the holder is built, and the first one not found
 * ends the lookups with an exception naming it. The root is reachable only through getRoot, since
 * no main field is kept.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityAudioViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names copy the layout ids as they stand, capital letter included, so Button1 is the view
   * with R.id.Button1.
   */
  @NonNull
  public final ImageButton Button1;

  @NonNull
  public final ImageButton Button2;

  @NonNull
  public final ImageButton Button3;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout musicbackground;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  /**
   * Private; only bind calls it, with every argument already checked against null.
   */
  private ActivityAudioViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton Button1, @NonNull ImageButton Button2, @NonNull ImageButton Button3,
      @NonNull ListView list, @NonNull LinearLayout musicbackground, @NonNull SeekBar seekBar,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3) {
    this.rootView = rootView;
    this.Button1 = Button1;
    this.Button2 = Button2;
    this.Button3 = Button3;
    this.list = list;
    this.musicbackground = musicbackground;
    this.seekBar = seekBar;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, and the root is added after inflation and before bind runs.
    View root = inflater.inflate(R.layout.activity_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so if Button1 and txt3 were both absent, only Button1 would be
      // reported.
      id = R.id.Button1;
      ImageButton Button1 = ViewBindings.findChildViewById(rootView, id);
      if (Button1 == null) {
        break missingId;
      }

      id = R.id.Button2;
      ImageButton Button2 = ViewBindings.findChildViewById(rootView, id);
      if (Button2 == null) {
        break missingId;
      }

      id = R.id.Button3;
      ImageButton Button3 = ViewBindings.findChildViewById(rootView, id);
      if (Button3 == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.musicbackground;
      LinearLayout musicbackground = ViewBindings.findChildViewById(rootView, id);
      if (musicbackground == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new ActivityAudioViewBinding((RelativeLayout) rootView, Button1, Button2, Button3,
          list, musicbackground, seekBar, txt1, txt2, txt3);
    }
    // The id still holds the failed lookup, so the message names it, for example
    // "com.raldebex.rsapptivelearn:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
