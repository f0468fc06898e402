/*
 * Binds the isbn_scan_guide layout: a scan button and an image view under a RelativeLayout root,
 * which is also exposed as main. inflate builds the view tree and bind requires both children,
 * throwing a NullPointerException that names the first one absent.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class IsbnScanGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnScanBook;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView; it is cast from the root because the child search never returns
   * the root.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Private; instances come only from bind, after both children have been found.
   */
  private IsbnScanGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnScanBook, @NonNull ImageView imageView,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.btnScanBook = btnScanBook;
    this.imageView = imageView;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsbnScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsbnScanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true the root is added by hand,
    // so the parent must be non-null.
    View root = inflater.inflate(R.layout.isbn_scan_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsbnScanGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // btnScanBook is checked before imageView, so if both are missing only btnScanBook is named.
    missingId: {
      id = R.id.btnScanBook;
      AppCompatButton btnScanBook = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBook == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // once both lookups have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      return new IsbnScanGuideBinding((RelativeLayout) rootView, btnScanBook, imageView, main);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
