/*
 * Declares the data-binding base for the activity_exo_media_player layout. It exposes the layout's
 * root ConstraintLayout and its PlayerView as fields that a concrete subclass fills through the
 * protected constructor. Every inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with this layout's id. Each uses DataBindingUtil's default component
 * unless one is passed explicitly, and casts the result to this type.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.raldebex.rsapptivelearn.R;

public abstract class ActivityExoMediaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  protected ActivityExoMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, PlayerView playerView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityExoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so when it is true the inflation itself adds the view
    // to root.
    return ViewDataBinding.<ActivityExoMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_exo_media_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExoMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_exo_media_player, null, false, component);
  }

  @NonNull
  public static ActivityExoMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExoMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the concrete binding from the layout id, so the view
    // must come from activity_exo_media_player.
    return (ActivityExoMediaPlayerBinding)bind(component, view, R.layout.activity_exo_media_player);
  }
}
