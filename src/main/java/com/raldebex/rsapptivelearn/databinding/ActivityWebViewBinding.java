/*
 * Binds the web view screen layout, whose root is a ConstraintLayout. bind finds, in this order,
 * the back, recording and rotate buttons, the header row, the title and the WebView by id, and
 * returns a holder of final references. The root is kept both as rootView and as main. The first
 * view not found stops binding with a NullPointerException that names its id. No WebView settings,
 * content or listeners are applied here.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRecording;

  /**
   * Unlike the two Button fields, this one is an ImageButton, so the view under btnRotate must be
   * an ImageButton.
   */
  @NonNull
  public final ImageButton btnRotate;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * This is the same object as rootView, assigned by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  /**
   * bind only finds this view; it loads no page and changes no settings.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRecording, @NonNull ImageButton btnRotate, @NonNull LinearLayout llHeader,
      @NonNull ConstraintLayout main, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecording = btnRecording;
    this.btnRotate = btnRotate;
    this.llHeader = llHeader;
    this.main = main;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecording;
      Button btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException before the
      // title and webView lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when all six child lookups returned non-null.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, btnBack, btnRecording,
          btnRotate, llHeader, main, title, webView);
    }
    // For example, if only the WebView is absent, five checks pass, id is R.id.webView, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
