/*
 * Binds the scanner layout: inflate or bind looks up seven required child views by id and then
 * builds an instance holding them along with the root. graphicOverlay and preview are typed with
 * the app's own GraphicOverlay and CameraSourcePreview classes, so the layout must use those
 * classes for the lookups' casts to succeed. topLayout is not looked up; it is the root itself, so
 * it and getRoot return the same object. The first missing id stops binding with a
 * NullPointerException naming it.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.barcodeMultiple.camera.CameraSourcePreview;
import com.raldebex.rsapptivelearn.barcodeMultiple.camera.GraphicOverlay;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout linearLayoutFlash;

  @NonNull
  public final ImageButton mImageButtonFlash;

  @NonNull
  public final RelativeLayout mRelativeLayoutFlash;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TextView textTitle;

  /**
   * Same object as rootView; bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Receives the root twice, once as rootView and once as topLayout.
   */
  private ActivityScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout linearLayoutFlash, @NonNull ImageButton mImageButtonFlash,
      @NonNull RelativeLayout mRelativeLayoutFlash, @NonNull CameraSourcePreview preview,
      @NonNull TextView textTitle, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.layoutTitle = layoutTitle;
    this.linearLayoutFlash = linearLayoutFlash;
    this.mImageButtonFlash = mImageButtonFlash;
    this.mRelativeLayoutFlash = mRelativeLayoutFlash;
    this.preview = preview;
    this.textTitle = textTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id on the failing view for the message after
    // the block.
    missingId: {
      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutFlash;
      LinearLayout linearLayoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFlash == null) {
        break missingId;
      }

      id = R.id.mImageButtonFlash;
      ImageButton mImageButtonFlash = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonFlash == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutFlash;
      RelativeLayout mRelativeLayoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutFlash == null) {
        break missingId;
      }

      // A view with this id that is not a CameraSourcePreview fails with a ClassCastException at
      // this assignment, not with the missing-view error.
      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Taken from the root itself rather than from a child lookup; a root that is not a
      // RelativeLayout throws a ClassCastException here, after all seven lookups have passed.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new ActivityScannerBinding((RelativeLayout) rootView, graphicOverlay, layoutTitle,
          linearLayoutFlash, mImageButtonFlash, mRelativeLayoutFlash, preview, textTitle,
          topLayout);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
