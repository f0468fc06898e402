/*
 * Binds the class-selection layout's four required views, a button, app bar, toolbar and
 * RecyclerView, to final fields by the same path as the other bindings: inflate leads to bind,
 * which checks each id in turn and throws a NullPointerException naming the first one absent. The
 * RecyclerView is only exposed; no adapter or layout manager is set here.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.R;

public final class ActivitySelectclassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addAnotherGrade;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectclassBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addAnotherGrade, @NonNull AppBarLayout appBar, @NonNull Toolbar mToolBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addAnotherGrade = addAnotherGrade;
    this.appBar = appBar;
    this.mToolBar = mToolBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; if attachToParent is true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_selectclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectclassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays set to the view being looked up, so a break reports the right name.
    missingId: {
      id = R.id.addAnotherGrade;
      Button addAnotherGrade = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherGrade == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      // The field name is the camel-case form of the layout id recycler_view; the lookup goes by
      // the id, so renaming it in the layout breaks this step.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivitySelectclassBinding((RelativeLayout) rootView, addAnotherGrade, appBar,
          mToolBar, recyclerView);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
