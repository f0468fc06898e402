/*
 * Holds the views of one animation list row, whose root is a CardView, so a row can be filled
 * without repeated findViewById calls. Calling the three-argument inflate with a parent and false
 * gives the row LayoutParams from that parent without adding it, as a RecyclerView adapter needs
 * because the list adds rows itself. bind finds nine children by id in a fixed order and throws on
 * the first one that is absent. The root card is exposed through getRoot and as
 * listMCardViewAnimation.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class AnimationListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDownloadAnimation;

  @NonNull
  public final RelativeLayout layoutProgress;

  /**
   * This is not a child: it is the same CardView as rootView, assigned in bind by a cast.
   */
  @NonNull
  public final CardView listMCardViewAnimation;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RelativeLayout mainLayoutViewAnimation;

  @NonNull
  public final ProgressBar progressBarAnimation;

  /**
   * bind requires the view under rl_animation to be a LinearLayout, matching this field's type.
   */
  @NonNull
  public final LinearLayout rlAnimation;

  @NonNull
  public final TextView tvDownloadPerSizeAnimation;

  @NonNull
  public final TextView tvNameAnimation;

  @NonNull
  public final TextView tvStatusAnimation;

  /**
   * The constructor takes ten views plus the root. Several arguments share a type (three TextViews
   * and two each of RelativeLayout, LinearLayout and CardView), so the argument order in bind must
   * match exactly; a swap would compile but fill the wrong field.
   */
  private AnimationListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView btnDownloadAnimation, @NonNull RelativeLayout layoutProgress,
      @NonNull CardView listMCardViewAnimation, @NonNull LinearLayout llDownload,
      @NonNull RelativeLayout mainLayoutViewAnimation, @NonNull ProgressBar progressBarAnimation,
      @NonNull LinearLayout rlAnimation, @NonNull TextView tvDownloadPerSizeAnimation,
      @NonNull TextView tvNameAnimation, @NonNull TextView tvStatusAnimation) {
    this.rootView = rootView;
    this.btnDownloadAnimation = btnDownloadAnimation;
    this.layoutProgress = layoutProgress;
    this.listMCardViewAnimation = listMCardViewAnimation;
    this.llDownload = llDownload;
    this.mainLayoutViewAnimation = mainLayoutViewAnimation;
    this.progressBarAnimation = progressBarAnimation;
    this.rlAnimation = rlAnimation;
    this.tvDownloadPerSizeAnimation = tvDownloadPerSizeAnimation;
    this.tvNameAnimation = tvNameAnimation;
    this.tvStatusAnimation = tvStatusAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the view is added to it only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.animation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case, as in btnDownload_animation. Each constant must
      // match the layout's android:id exactly, or the lookup returns null and bind throws.
      id = R.id.btnDownload_animation;
      ImageView btnDownloadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAnimation == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // This cast runs before the remaining seven lookups, so a root that is not a CardView fails
      // with a ClassCastException before they are tried.
      CardView listMCardViewAnimation = (CardView) rootView;

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.main_layout_view_animation;
      RelativeLayout mainLayoutViewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutViewAnimation == null) {
        break missingId;
      }

      // From here on every lookup depends on the earlier ones having succeeded, so an error about
      // a later id means all earlier ids were found.
      id = R.id.progressBar_animation;
      ProgressBar progressBarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnimation == null) {
        break missingId;
      }

      id = R.id.rl_animation;
      LinearLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimation == null) {
        break missingId;
      }

      id = R.id.tvDownloadPerSize_animation;
      TextView tvDownloadPerSizeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPerSizeAnimation == null) {
        break missingId;
      }

      id = R.id.tvName_animation;
      TextView tvNameAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAnimation == null) {
        break missingId;
      }

      id = R.id.tvStatus_animation;
      TextView tvStatusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAnimation == null) {
        break missingId;
      }

      // This is reached only when all nine child lookups succeeded; the root is cast again for the
      // rootView argument.
      return new AnimationListItemBinding((CardView) rootView, btnDownloadAnimation, layoutProgress,
          listMCardViewAnimation, llDownload, mainLayoutViewAnimation, progressBarAnimation,
          rlAnimation, tvDownloadPerSizeAnimation, tvNameAnimation, tvStatusAnimation);
    }
    // For example, if tvStatus_animation is the only absent id, eight checks pass, id is
    // R.id.tvStatus_animation, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
