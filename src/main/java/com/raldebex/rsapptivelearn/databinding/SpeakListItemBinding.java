/*
 * Wraps the views of the speak_list_item layout so callers reach a card, two image views and two
 * text views through typed fields instead of repeated lookups. inflate builds the layout and hands
 * its root to bind. bind finds each required child, stops at the first absent one and throws with
 * its resource name. Otherwise it stores every view in one immutable instance whose getRoot
 * returns the card.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class SpeakListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child id, so this field can never cause the missing-view error.
   */
  @NonNull
  public final CardView listMCardView;

  @NonNull
  public final ImageView mImageViewPlayPreRecording;

  @NonNull
  public final ImageView mImageViewStartRecordingUserAudio;

  @NonNull
  public final TextView mTextViewSpeakCase1Body;

  @NonNull
  public final TextView mTextViewSpeakTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private SpeakListItemBinding(@NonNull CardView rootView, @NonNull CardView listMCardView,
      @NonNull ImageView mImageViewPlayPreRecording,
      @NonNull ImageView mImageViewStartRecordingUserAudio,
      @NonNull TextView mTextViewSpeakCase1Body, @NonNull TextView mTextViewSpeakTitle) {
    this.rootView = rootView;
    this.listMCardView = listMCardView;
    this.mImageViewPlayPreRecording = mImageViewPlayPreRecording;
    this.mImageViewStartRecordingUserAudio = mImageViewStartRecordingUserAudio;
    this.mTextViewSpeakCase1Body = mTextViewSpeakCase1Body;
    this.mTextViewSpeakTitle = mTextViewSpeakTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params suited to that container,
   * but always inflates unattached. When attachToParent is true, parent must be non-null, since
   * addView is then called on it directly.
   */
  @NonNull
  public static SpeakListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speak_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four children in field order. With the play view present and the recording view
   * absent, id still holds R.id.mImageViewStartRecordingUserAudio at the break, so the message
   * names that entry. A root that is not a CardView fails earlier with ClassCastException.
   */
  @NonNull
  public static SpeakListItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      CardView listMCardView = (CardView) rootView;

      id = R.id.mImageViewPlayPreRecording;
      ImageView mImageViewPlayPreRecording = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPlayPreRecording == null) {
        break missingId;
      }

      id = R.id.mImageViewStartRecordingUserAudio;
      ImageView mImageViewStartRecordingUserAudio = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewStartRecordingUserAudio == null) {
        break missingId;
      }

      id = R.id.mTextViewSpeakCase1Body;
      TextView mTextViewSpeakCase1Body = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSpeakCase1Body == null) {
        break missingId;
      }

      id = R.id.mTextViewSpeakTitle;
      TextView mTextViewSpeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSpeakTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what lets every field
      // stay @NonNull.
      return new SpeakListItemBinding((CardView) rootView, listMCardView,
          mImageViewPlayPreRecording, mImageViewStartRecordingUserAudio, mTextViewSpeakCase1Body,
          mTextViewSpeakTitle);
    }
    // Only a break reaches here, so id is the first lookup that failed, and getResourceName turns
    // it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
