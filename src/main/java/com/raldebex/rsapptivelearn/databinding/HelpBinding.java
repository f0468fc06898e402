/*
 * Binds the help layout: an app bar with a toolbar and a nested custom action bar, a WebView, a
 * close button and a footer container, all under a RelativeLayout root. bind looks the views up by
 * id in a fixed order. The view found for the custom action bar is handed to
 * CustomActionbarBinding.bind, so callers get a nested binding rather than a bare view. The root
 * is exposed both through getRoot and as main.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, built in bind from the view found under R.id.customToolbar.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ImageButton mButtonClose;

  @NonNull
  public final WebView mWebViewHelp;

  /**
   * The same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only once all five lookups have passed and the nested binding has been
   * built.
   */
  private HelpBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomActionbarBinding customToolbar, @NonNull FrameLayout footerContainer,
      @NonNull ImageButton mButtonClose, @NonNull WebView mWebViewHelp,
      @NonNull RelativeLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customToolbar = customToolbar;
    this.footerContainer = footerContainer;
    this.mButtonClose = mButtonClose;
    this.mWebViewHelp = mWebViewHelp;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the layout params; attaching is done with addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // Found as a plain View and passed on to CustomActionbarBinding.bind, which builds the
      // nested binding.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Runs as soon as customToolbar is known to be non-null, so anything it throws surfaces
      // before footer_container is checked.
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

      // The resource id footer_container feeds the field footerContainer.
      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.mButtonClose;
      ImageButton mButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (mButtonClose == null) {
        break missingId;
      }

      id = R.id.mWebViewHelp;
      WebView mWebViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (mWebViewHelp == null) {
        break missingId;
      }

      // Cast rather than looked up, since the child search excludes the root; a root that is not a
      // RelativeLayout throws ClassCastException here, after four lookups have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HelpBinding((RelativeLayout) rootView, appBar, binding_customToolbar,
          footerContainer, mButtonClose, mWebViewHelp, main, toolbar);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
