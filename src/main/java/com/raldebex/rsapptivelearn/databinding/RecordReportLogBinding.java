/*
 * Holds typed references to the buttons, message field and text views of the record_report_log
 * layout, so callers reach them without repeated id lookups. Both inflate overloads hand the
 * inflated root to bind, and a caller can also call bind directly on a root it already has. bind
 * resolves each required child by id and stops at the first one it cannot find. The root
 * RelativeLayout is exposed both through getRoot and as the field named view.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class RecordReportLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScanISBN;

  @NonNull
  public final RelativeLayout view;

  /**
   * Private, so instances come only from bind, which has already found every argument under the
   * same root.
   */
  private RecordReportLogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnRecord, @NonNull EditText etMessage, @NonNull TextView tvResult,
      @NonNull TextView tvScanISBN, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRecord = btnRecord;
    this.etMessage = etMessage;
    this.tvResult = tvResult;
    this.tvScanISBN = tvScanISBN;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordReportLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordReportLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters; the view
    // is then added explicitly, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.record_report_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordReportLogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it still holds the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      AppCompatButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvScanISBN;
      TextView tvScanISBN = ViewBindings.findChildViewById(rootView, id);
      if (tvScanISBN == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout view = (RelativeLayout) rootView;

      return new RecordReportLogBinding((RelativeLayout) rootView, btnCancel, btnRecord, etMessage,
          tvResult, tvScanISBN, view);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
