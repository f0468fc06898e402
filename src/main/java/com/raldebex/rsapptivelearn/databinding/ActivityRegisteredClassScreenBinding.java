/*
 * Gives typed access to the views of the activity_registered_class_screen layout: a title area, a
 * list container with a RecyclerView, a no-record text and a CustomLoadingButton. Both inflate
 * overloads end in bind, which resolves each required child by id in a fixed order and constructs
 * the binding only when all are present, so every field is non-null. A missing child ends binding
 * with a NullPointerException that names it. rootView and main refer to the same RelativeLayout.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;

public final class ActivityRegisteredClassScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoadingButton btnNewRegistration;

  /**
   * Bound from the layout id data_list, so the field name differs from the id.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtNoRecord;

  private ActivityRegisteredClassScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadingButton btnNewRegistration, @NonNull RecyclerView dataList,
      @NonNull LinearLayout layoutList, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout main, @NonNull TextView textTitle, @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.btnNewRegistration = btnNewRegistration;
    this.dataList = dataList;
    this.layoutList = layoutList;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.textTitle = textTitle;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredClassScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteredClassScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registered_class_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteredClassScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom, and the first null ends the block with id still set. For example,
    // if only txtNoRecord is absent, all six earlier steps succeed and the message names
    // txtNoRecord.
    missingId: {
      id = R.id.btnNewRegistration;
      CustomLoadingButton btnNewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRegistration == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root itself lies outside what findChildViewById searches, so main is the root cast
      // directly. A root of another type throws ClassCastException here, before the text lookups.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txtNoRecord;
      TextView txtNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecord == null) {
        break missingId;
      }

      return new ActivityRegisteredClassScreenBinding((RelativeLayout) rootView,
          btnNewRegistration, dataList, layoutList, layoutTitle, main, textTitle, txtNoRecord);
    }
    // getResourceName maps the failed id to its full package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
