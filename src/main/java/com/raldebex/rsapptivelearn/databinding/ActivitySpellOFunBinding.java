/*
 * Binds a tabbed layout whose root is a LinearLayout: bind looks up an app bar, a nested custom
 * toolbar, a TabHost with three tab containers, the platform tab widget and content frame, and a
 * toolbar, and returns them as final fields. The custom toolbar comes from an included layout, so
 * it is exposed as its own CustomActionbarBinding built from the view found under customToolbar.
 * The root also fills the main field. The first absent id stops binding with a
 * NullPointerException naming it.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;

public final class ActivitySpellOFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding rather than a raw view; its fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final TabHost mTabHost;

  /**
   * Same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpellOFunBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomActionbarBinding customToolbar, @NonNull TabHost mTabHost,
      @NonNull LinearLayout main, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull LinearLayout tab3, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customToolbar = customToolbar;
    this.mTabHost = mTabHost;
    this.main = main;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellOFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellOFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spell_o_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellOFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // Fetched as a plain View because only its children are bound, through
      // CustomActionbarBinding.bind on the next line.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the included layout propagates
      // out of this method before mTabHost and the later ids are checked.
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

      id = R.id.mTabHost;
      TabHost mTabHost = ViewBindings.findChildViewById(rootView, id);
      if (mTabHost == null) {
        break missingId;
      }

      // The root cast happens here, before the tab lookups, so a root that is not a LinearLayout
      // throws a ClassCastException here ahead of any missing-tab error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // These two lookups use the platform ids android.R.id.tabcontent and android.R.id.tabs,
      // which TabHost.setup requires for its content frame and tab strip, so the layout must keep
      // those exact ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main are the same object.
      return new ActivitySpellOFunBinding((LinearLayout) rootView, appBar, binding_customToolbar,
          mTabHost, main, tab1, tab2, tab3, tabcontent, tabs, toolbar);
    }
    // Reached only through a break, including the one for the included layout's own id, with id
    // naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
