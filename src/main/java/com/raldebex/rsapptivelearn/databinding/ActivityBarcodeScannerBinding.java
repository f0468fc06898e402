/*
 * Ties the activity_barcode_scanner layout's flash image and its DecoratedBarcodeView, the ZXing
 * embedded scanner view, to typed fields. The inflate overloads build the tree and pass its root
 * to bind, which finds both children or throws naming the first absent one. The RelativeLayout
 * root is returned by getRoot and is also held as main.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.raldebex.rsapptivelearn.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImageFlash;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageFlash, @NonNull RelativeLayout main,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.mImageFlash = mImageFlash;
    this.main = main;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; use the three-argument form to get layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; an attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.mImageFlash;
      ImageView mImageFlash = ViewBindings.findChildViewById(rootView, id);
      if (mImageFlash == null) {
        break missingId;
      }

      // main is the root itself, cast between the two lookups, so a root of another type throws
      // ClassCastException before the scanner view is looked for.
      RelativeLayout main = (RelativeLayout) rootView;

      // The id zxing_barcode_scanner becomes the field zxingBarcodeScanner, with underscores
      // dropped and the following letter capitalized.
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new ActivityBarcodeScannerBinding((RelativeLayout) rootView, mImageFlash, main,
          zxingBarcodeScanner);
    }
    // Only the first missing id is reported, for example
    // "com.raldebex.rsapptivelearn:id/zxing_barcode_scanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
