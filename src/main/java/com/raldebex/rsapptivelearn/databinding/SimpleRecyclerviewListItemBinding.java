/*
 * Wraps a layout whose only view is a TextView root, exposing that root both through getRoot and
 * as text1. bind does no id lookup; it checks for null and casts.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldebex.rsapptivelearn.R;

/**
 * LayoutBinding for {@code simple_recyclerview_list_item.xml}.
 */
public final class SimpleRecyclerviewListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleRecyclerviewListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the root is inflated with no layout parameters from a container.
    View root = inflater.inflate(R.layout.simple_recyclerview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerviewListItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so this check is the only guard that
    // keeps the non-null fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SimpleRecyclerviewListItemBinding((TextView) rootView, text1);
  }
}
