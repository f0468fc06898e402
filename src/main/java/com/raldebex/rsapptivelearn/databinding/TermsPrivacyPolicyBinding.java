/*
 * Holds the close button and web view of the terms_privacy_policy layout beside its RelativeLayout
 * root. inflate creates the layout, and bind resolves btnClose first, then webPrivacyPolicy. bind
 * returns an instance only if both exist and otherwise throws with the first missing resource
 * name.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class TermsPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final WebView webPrivacyPolicy;

  private TermsPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull WebView webPrivacyPolicy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.webPrivacyPolicy = webPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. The root is added to parent
   * afterwards and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static TermsPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When btnClose is missing, the web view is not looked up at all, so the message names only
   * btnClose even if both are absent.
   */
  @NonNull
  public static TermsPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.webPrivacyPolicy;
      WebView webPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webPrivacyPolicy == null) {
        break missingId;
      }

      // The root cast happens last. A non-RelativeLayout root with both children present throws
      // ClassCastException here.
      return new TermsPrivacyPolicyBinding((RelativeLayout) rootView, btnClose, webPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
