/*
 * Holds typed references to the views of the dialog_simple_list layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each required child by id and passes them all to the private constructor, and
 * the root also serves as the main field. All fields are final, so an instance is a fixed snapshot
 * of one inflated tree. A lookup that finds nothing makes bind throw, so it never returns a
 * partial binding.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class DialogSimpleListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same RelativeLayout object that main
   * holds, since both come from casting rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final AutoCompleteTextView search;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTitle;

  private DialogSimpleListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataList, @NonNull RelativeLayout layoutClose,
      @NonNull LinearLayout layoutList, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout main, @NonNull AutoCompleteTextView search,
      @NonNull TextView textClose, @NonNull TextView txtNoRecord, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.layoutClose = layoutClose;
    this.layoutList = layoutList;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.search = search;
    this.textClose = textClose;
    this.txtNoRecord = txtNoRecord;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container is available to build the root's
    // layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. It therefore
    // returns the layout root rather than parent, which is what bind needs, and parent is used
    // only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_simple_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the @Nullable mark, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this labelled block, id
    // still names the view that failed. For example, if data_list is found but layoutClose is not,
    // the block is left holding R.id.layoutClose.
    missingId: {
      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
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

      // main needs no lookup because it is the root view itself; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.search;
      AutoCompleteTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.txtNoRecord;
      TextView txtNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is cast again to fill the private
      // root field.
      return new DialogSimpleListBinding((RelativeLayout) rootView, dataList, layoutClose,
          layoutList, layoutTitle, main, search, textClose, txtNoRecord, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view's XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller of bind or inflate ever holds a binding with
    // an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
