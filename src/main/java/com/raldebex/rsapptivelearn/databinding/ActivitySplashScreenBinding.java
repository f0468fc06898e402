/*
 * Binds the splash screen layout. inflate creates the view tree, and bind finds the image, the
 * CustomLoadingButton and the version text by id and stores them in final public fields. The root
 * RelativeLayout is also the main field and the value getRoot returns. If any child is absent,
 * bind throws a NullPointerException naming that id and never returns a partly filled holder.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAffirmation;

  @NonNull
  public final CustomLoadingButton mLoadingButton;

  /**
   * This is the same object as rootView, assigned from the root by a cast.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAffirmation, @NonNull CustomLoadingButton mLoadingButton,
      @NonNull RelativeLayout main, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAffirmation = ivAffirmation;
    this.mLoadingButton = mLoadingButton;
    this.main = main;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens afterwards. A true flag with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivAffirmation;
      ImageView ivAffirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivAffirmation == null) {
        break missingId;
      }

      id = R.id.mLoadingButton;
      CustomLoadingButton mLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingButton == null) {
        break missingId;
      }

      // The cast runs between the lookups, so a root of another type throws a ClassCastException
      // before tvVersion is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null; the root is cast again for
      // the constructor argument.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, ivAffirmation,
          mLoadingButton, main, tvVersion);
    }
    // id holds the lookup that failed. For example, it is R.id.tvVersion when only the version
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
