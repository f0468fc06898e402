/*
 * Holds typed references to the required views of the activity_conversation_practice_listen
 * layout, so callers reach them without repeated id lookups. Both inflate overloads create the
 * view tree and pass its root to bind. bind can also be called on a tree that was inflated
 * elsewhere. It finds each required view by id and calls the private constructor only after every
 * lookup succeeds. A missing view ends bind with an unchecked exception, so every public field of
 * an existing instance is non-null.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityConversationPracticeListenBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. bind casts the given
   * root to LinearLayout, so a tree with any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ImageView mImageViewAudioListenConversation;

  @NonNull
  public final ImageView mImageViewAudioPauseConversation;

  @NonNull
  public final ImageView mImageViewBackward;

  @NonNull
  public final ImageView mImageViewForward;

  @NonNull
  public final SeekBar mSeekBarListenConversation;

  @NonNull
  public final TextView mTextViewCurrentTime;

  @NonNull
  public final TextView mTextViewTotalTime;

  @NonNull
  public final WebView mWebViewListenConversation;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all nine
   * lookups succeed. The arguments are stored as given.
   */
  private ActivityConversationPracticeListenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerContainer,
      @NonNull ImageView mImageViewAudioListenConversation,
      @NonNull ImageView mImageViewAudioPauseConversation, @NonNull ImageView mImageViewBackward,
      @NonNull ImageView mImageViewForward, @NonNull SeekBar mSeekBarListenConversation,
      @NonNull TextView mTextViewCurrentTime, @NonNull TextView mTextViewTotalTime,
      @NonNull WebView mWebViewListenConversation) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.mImageViewAudioListenConversation = mImageViewAudioListenConversation;
    this.mImageViewAudioPauseConversation = mImageViewAudioPauseConversation;
    this.mImageViewBackward = mImageViewBackward;
    this.mImageViewForward = mImageViewForward;
    this.mSeekBarListenConversation = mSeekBarListenConversation;
    this.mTextViewCurrentTime = mTextViewCurrentTime;
    this.mTextViewTotalTime = mTextViewTotalTime;
    this.mWebViewListenConversation = mWebViewListenConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent: inflate(inflater, null, false). The returned root is
   * detached, and the inflater builds no layout params for it from a parent.
   */
  @NonNull
  public static ActivityConversationPracticeListenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationPracticeListenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than parent,
    // and bind always receives the layout's own root. parent is still passed so that the root's
    // layout params are built for it. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_conversation_practice_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationPracticeListenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, and the first null leaves id set to that view's id; later views
    // are not searched. If only mSeekBarListenConversation is missing, the five lookups before it
    // succeed and the message names mSeekBarListenConversation.
    missingId: {
      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.mImageViewAudioListenConversation;
      ImageView mImageViewAudioListenConversation = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewAudioListenConversation == null) {
        break missingId;
      }

      id = R.id.mImageViewAudioPauseConversation;
      ImageView mImageViewAudioPauseConversation = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewAudioPauseConversation == null) {
        break missingId;
      }

      id = R.id.mImageViewBackward;
      ImageView mImageViewBackward = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBackward == null) {
        break missingId;
      }

      id = R.id.mImageViewForward;
      ImageView mImageViewForward = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewForward == null) {
        break missingId;
      }

      id = R.id.mSeekBarListenConversation;
      SeekBar mSeekBarListenConversation = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBarListenConversation == null) {
        break missingId;
      }

      id = R.id.mTextViewCurrentTime;
      TextView mTextViewCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCurrentTime == null) {
        break missingId;
      }

      id = R.id.mTextViewTotalTime;
      TextView mTextViewTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTotalTime == null) {
        break missingId;
      }

      id = R.id.mWebViewListenConversation;
      WebView mWebViewListenConversation = ViewBindings.findChildViewById(rootView, id);
      if (mWebViewListenConversation == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityConversationPracticeListenBinding((LinearLayout) rootView, footerContainer,
          mImageViewAudioListenConversation, mImageViewAudioPauseConversation, mImageViewBackward,
          mImageViewForward, mSeekBarListenConversation, mTextViewCurrentTime, mTextViewTotalTime,
          mWebViewListenConversation);
    }
    // Runs only after a break, so id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // com.raldebex.rsapptivelearn:id/footer_container. It is unchecked, so callers need no
    // handler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
