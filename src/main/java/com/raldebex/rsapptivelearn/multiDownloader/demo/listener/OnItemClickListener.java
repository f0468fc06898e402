package com.raldebex.rsapptivelearn.multiDownloader.demo.listener;

import android.view.View;

/**
 * Implemented by the video list screens. The adapters call downloadButtonClicked when a row's
 * download button toggles; position is the list row and itemPosition the row in the adapter's
 * download list (the same number except on the dashboard).
 */
public interface OnItemClickListener<T> {

    void onItemClick(View v, int position, T t);

    void downloadButtonClicked(int position, int itemPosition, String url, String name, String itemName);
}
