/*
 * Ties ten views of the activity_book_selection layout to typed fields on one holder, among them a
 * RecyclerView, an appcompat SearchView and a scan button. The inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up each required child in field order,
 * stops at the first absent one with an exception naming it, and otherwise builds the holder. The
 * RelativeLayout root is returned by getRoot and is also held as main, while mRelativeLayoutTitle
 * is a separate RelativeLayout found by its own id.
 */
package com.raldebex.rsapptivelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.rsapptivelearn.R;

public final class ActivityBookSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnScanBook;

  @NonNull
  public final LinearLayout llSelectBook;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout mRelativeLayoutTitle;

  @NonNull
  public final TextView mTextHelp;

  @NonNull
  public final TextView mTextSwitch;

  @NonNull
  public final TextView mTextViewSelectedBook;

  @NonNull
  public final TextView mTextViewSelectedClass;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SearchView searchView;

  /**
   * Private; each argument has passed a null check in bind.
   */
  private ActivityBookSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnScanBook, @NonNull LinearLayout llSelectBook,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout mRelativeLayoutTitle,
      @NonNull TextView mTextHelp, @NonNull TextView mTextSwitch,
      @NonNull TextView mTextViewSelectedBook, @NonNull TextView mTextViewSelectedClass,
      @NonNull RelativeLayout main, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnScanBook = btnScanBook;
    this.llSelectBook = llSelectBook;
    this.mRecyclerView = mRecyclerView;
    this.mRelativeLayoutTitle = mRelativeLayoutTitle;
    this.mTextHelp = mTextHelp;
    this.mTextSwitch = mTextSwitch;
    this.mTextViewSelectedBook = mTextViewSelectedBook;
    this.mTextViewSelectedClass = mTextViewSelectedClass;
    this.main = main;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root elsewhere or passes it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null, and the root is added by hand just below.
    View root = inflater.inflate(R.layout.activity_book_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnScanBook;
      AppCompatButton btnScanBook = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBook == null) {
        break missingId;
      }

      id = R.id.llSelectBook;
      LinearLayout llSelectBook = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBook == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRelativeLayoutTitle;
      RelativeLayout mRelativeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.mTextHelp;
      TextView mTextHelp = ViewBindings.findChildViewById(rootView, id);
      if (mTextHelp == null) {
        break missingId;
      }

      id = R.id.mTextSwitch;
      TextView mTextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mTextSwitch == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedBook;
      TextView mTextViewSelectedBook = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedBook == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedClass;
      TextView mTextViewSelectedClass = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedClass == null) {
        break missingId;
      }

      // main comes from casting the root after eight lookups; a root that is not a RelativeLayout
      // throws ClassCastException here and never reaches the searchView lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.searchView;
      // The result is cast to the androidx SearchView on assignment. A view with this id of
      // another class, such as the framework SearchView, throws ClassCastException instead of
      // being treated as missing.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root appears twice in the call, as the
      // root and as main.
      return new ActivityBookSelectionBinding((RelativeLayout) rootView, btnScanBook, llSelectBook,
          mRecyclerView, mRelativeLayoutTitle, mTextHelp, mTextSwitch, mTextViewSelectedBook,
          mTextViewSelectedClass, main, searchView);
    }
    // The id still holds the lookup that failed, for example
    // "com.raldebex.rsapptivelearn:id/searchView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
