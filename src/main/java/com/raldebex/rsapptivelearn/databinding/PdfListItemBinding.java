/*
 * Binds the pdf_list_item layout: a CardView root holding a download image, a progress layout and
 * bar, three text views and further container layouts. inflate creates the tree and passes it to
 * bind. bind looks up eight children in a fixed order, takes the root itself as
 * listMCardViewAnimation, and constructs the binding only when every lookup succeeds. Callers then
 * work with the item through the public final fields, and getRoot returns the CardView.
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

public final class PdfListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDownloadAnimation;

  @NonNull
  public final RelativeLayout layoutProgress;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for it.
   */
  @NonNull
  public final CardView listMCardViewAnimation;

  @NonNull
  public final RelativeLayout mainLayoutViewAnimation;

  @NonNull
  public final ProgressBar progressBarAnimation;

  /**
   * The view with id rl_animation must be a LinearLayout. findChildViewById returns a generic
   * type, so a view of another type fails with ClassCastException at the assignment in bind, not
   * with the missing-view exception.
   */
  @NonNull
  public final LinearLayout rlAnimation;

  @NonNull
  public final TextView tvDownloadPerSizeAnimation;

  @NonNull
  public final TextView tvNameAnimation;

  @NonNull
  public final TextView tvStatusAnimation;

  private PdfListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView btnDownloadAnimation, @NonNull RelativeLayout layoutProgress,
      @NonNull CardView listMCardViewAnimation, @NonNull RelativeLayout mainLayoutViewAnimation,
      @NonNull ProgressBar progressBarAnimation, @NonNull LinearLayout rlAnimation,
      @NonNull TextView tvDownloadPerSizeAnimation, @NonNull TextView tvNameAnimation,
      @NonNull TextView tvStatusAnimation) {
    this.rootView = rootView;
    this.btnDownloadAnimation = btnDownloadAnimation;
    this.layoutProgress = layoutProgress;
    this.listMCardViewAnimation = listMCardViewAnimation;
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
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout parameters from a container until one is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does so only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.pdf_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if only
      // tvStatus_animation is absent, the seven earlier views are found, and id holds
      // tvStatus_animation's id when the exception is built.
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

      // This cast comes after two lookups. With a root that is not a CardView, a missing
      // btnDownload_animation or layoutProgress is reported first; otherwise ClassCastException is
      // thrown here.
      CardView listMCardViewAnimation = (CardView) rootView;

      id = R.id.main_layout_view_animation;
      RelativeLayout mainLayoutViewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutViewAnimation == null) {
        break missingId;
      }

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

      // The root reaches the constructor twice, once as rootView and once as
      // listMCardViewAnimation, so both fields refer to one view.
      return new PdfListItemBinding((CardView) rootView, btnDownloadAnimation, layoutProgress,
          listMCardViewAnimation, mainLayoutViewAnimation, progressBarAnimation, rlAnimation,
          tvDownloadPerSizeAnimation, tvNameAnimation, tvStatusAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
