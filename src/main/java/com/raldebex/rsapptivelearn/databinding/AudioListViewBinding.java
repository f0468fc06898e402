/*
 * Binds the audio_list_view layout. Either inflate overload inflates it and hands the root to
 * bind, which finds the five required children under the RelativeLayout root in a fixed order. The
 * first child that cannot be found aborts binding with a NullPointerException carrying its
 * resource name, so a returned object always has every field set.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class AudioListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView txt3;

  private AudioListViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioIcon,
      @NonNull TextView duration, @NonNull ImageView playIcon, @NonNull LinearLayout thumbnail,
      @NonNull TextView txt3) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.duration = duration;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for placing getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout parameters come from it while the manual addView below controls
    // attachment, so root stays the inflated layout itself.
    View root = inflater.inflate(R.layout.audio_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioListViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. For example, if audio_icon, duration and
    // play_icon are found but thumbnail is not, id still holds R.id.thumbnail at the break, so the
    // message names thumbnail and txt3 is never searched.
    missingId: {
      id = R.id.audio_icon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root of the wrong type is
      // reported as ClassCastException, not as a missing view.
      return new AudioListViewBinding((RelativeLayout) rootView, audioIcon, duration, playIcon,
          thumbnail, txt3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
