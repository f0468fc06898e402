/*
 * Binds the web_display layout: a RelativeLayout root, published also as main, containing a
 * WebView and two ProgressBars. bind looks up mWebView, casts the root, then looks up progressBar
 * and progressBarSpinner. It throws with the resource name of the first missing child. inflate
 * builds the tree and delegates to bind.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class WebDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView mWebView;

  /**
   * Same view as rootView, assigned from the root cast inside bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSpinner;

  private WebDisplayBinding(@NonNull RelativeLayout rootView, @NonNull WebView mWebView,
      @NonNull RelativeLayout main, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarSpinner) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.main = main;
    this.progressBar = progressBar;
    this.progressBarSpinner = progressBarSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the parent only provides layout params. If attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static WebDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDisplayBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing mWebView is reported as a missing view, but a
      // non-RelativeLayout root with mWebView present throws ClassCastException before the
      // progress bars are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      // Reached with all three lookups non-null; main and rootView are passed as the same object.
      return new WebDisplayBinding((RelativeLayout) rootView, mWebView, main, progressBar,
          progressBarSpinner);
    }
    // id is the last one assigned before the break, so the message names the first missing child
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
