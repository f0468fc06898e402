/*
 * Binds the content_main_portrait layout, a LinearLayout holding an app bar with a custom toolbar,
 * gallery and save image buttons, two colour palette rows and an ExtendedViewPager. Inflation and
 * binding are split: inflate builds the tree, and bind resolves each required child by id,
 * stopping at the first absent one with a NullPointerException that names it. The customToolbar
 * view is found like the rest but then wrapped by CustomActionbarBinding.bind, so callers reach
 * its contents through a nested binding. main is the root layout itself.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.colorBook.ExtendedViewPager;

public final class ContentMainPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a View; its getRoot() gives the included view found during bind.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final ImageButton mImageButtonGallery;

  @NonNull
  public final ImageButton mImageButtonSave;

  @NonNull
  public final LinearLayout mLinearLayoutColorPaletteOne;

  @NonNull
  public final LinearLayout mLinearLayoutColorPaletteTwo;

  /**
   * The same object as rootView, taken from the root by cast instead of a search.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ExtendedViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  private ContentMainPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomActionbarBinding customToolbar,
      @NonNull ImageButton mImageButtonGallery, @NonNull ImageButton mImageButtonSave,
      @NonNull LinearLayout mLinearLayoutColorPaletteOne,
      @NonNull LinearLayout mLinearLayoutColorPaletteTwo, @NonNull LinearLayout main,
      @NonNull ExtendedViewPager pager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customToolbar = customToolbar;
    this.mImageButtonGallery = mImageButtonGallery;
    this.mImageButtonSave = mImageButtonSave;
    this.mLinearLayoutColorPaletteOne = mLinearLayoutColorPaletteOne;
    this.mLinearLayoutColorPaletteTwo = mLinearLayoutColorPaletteTwo;
    this.main = main;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the block below attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_main_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means the value at a break always names the failing lookup;
    // e.g. if mImageButtonSave is missing, id is R.id.mImageButtonSave and the palette, pager and
    // toolbar searches are skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the view is found and before the remaining lookups, so any
      // failure raised inside CustomActionbarBinding.bind comes ahead of the checks for later
      // views.
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

      id = R.id.mImageButtonGallery;
      ImageButton mImageButtonGallery = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonGallery == null) {
        break missingId;
      }

      id = R.id.mImageButtonSave;
      ImageButton mImageButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonSave == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutColorPaletteOne;
      LinearLayout mLinearLayoutColorPaletteOne = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutColorPaletteOne == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutColorPaletteTwo;
      LinearLayout mLinearLayoutColorPaletteTwo = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutColorPaletteTwo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the palette
      // lookups but before pager and toolbar are searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pager;
      ExtendedViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContentMainPortraitBinding((LinearLayout) rootView, appBar, binding_customToolbar,
          mImageButtonGallery, mImageButtonSave, mLinearLayoutColorPaletteOne,
          mLinearLayoutColorPaletteTwo, main, pager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
