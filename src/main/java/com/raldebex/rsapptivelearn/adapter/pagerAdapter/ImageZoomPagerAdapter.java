/*
 * Pages through a list of files stored under the app's files directory, one file per page. A path
 * containing ".html" is loaded into a new WebView with file access, zoom and JavaScript enabled.
 * Any other path is decoded into a CustomTouchImageView fitted to the page. Each returned view is
 * also the page object, so the identity check and removeView work on it directly.
 */
package com.raldebex.rsapptivelearn.adapter.pagerAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldebex.rsapptivelearn.customView.CustomTouchImageView;
import com.raldebex.rsapptivelearn.model.ResponseString;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class ImageZoomPagerAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    private final List<String> imageList;
    /**
     * Holds the WebView of the most recently built HTML page; each new HTML page overwrites it.
     */
    public WebView webView;

    public ImageZoomPagerAdapter(Context mContext, List<String> imageList) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Built as files directory + separator + assets folder constant + list entry, so entries
        // are paths relative to that folder.
        String mResourcePath= mContext.getFilesDir()+File.separator+ ResponseString.FILE_ANDROID_ASSETS_FOLDER+imageList.get(position);
        // HTML pages are shown in a WebView, everything else as a zoomable image
        if (mResourcePath.contains(".html")) {
            webView = new WebView(mContext);
            WebSettings settings = webView.getSettings();
            settings.setAllowFileAccess(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setAllowContentAccess(true);
            settings.setJavaScriptEnabled(true);
            webView.loadUrl("file://" + mResourcePath);
            container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return webView;
        } else {
            CustomTouchImageView imageView = new CustomTouchImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            try {
                File f = new File(mResourcePath);
                // try-with-resources closes the stream once the drawable has been decoded,
                // including when decoding throws.
                try (FileInputStream is = new FileInputStream(f)) {
                    Drawable d = Drawable.createFromStream(is, null);
                    imageView.setImageDrawable(d);
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
