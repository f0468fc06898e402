/*
 * Static one-line helpers that either build a platform or library object (ad-services request
 * builders, a class loader, a priority queue) or read or set one property on an object passed in.
 * They share no state and may be called in any order. Each result comes straight from the
 * constructor, getter or setter it wraps. Overloads of m differ only by parameter types, so the
 * argument types decide which body runs.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.topics.GetTopicsRequest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ActionMode;

import com.chaos.view.PinView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static DeletionRequest.Builder m() {
        return new DeletionRequest.Builder();
    }

    public static WebSourceParams.Builder m(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    public static GetTopicsRequest.Builder m_2() {
        return new GetTopicsRequest.Builder();
    }

    public static Drawable m(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    /**
     * The loader searches its own path str before delegating to classLoader (boot classes aside),
     * the reverse of the usual parent-first order.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * A null comparator makes the queue fall back to the elements' natural ordering; the raw
     * return type leaves element types unchecked for callers.
     */
    public static PriorityQueue m(Comparator comparator) {
        return new PriorityQueue<>(comparator);
    }

    public static void m_3() {
    }

    /**
     * outConfig and outColorSpace are fields a decode normally fills in, so values set through
     * these helpers can be replaced by the next decode with these options.
     */
    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    /**
     * inPreferredColorSpace is read before decoding, as the colour space the caller wants the
     * bitmap decoded into.
     */
    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void m(PinView pinView, ActionMode.Callback callback) {
        pinView.setCustomInsertionActionModeCallback(callback);
    }

    /**
     * When z is true, the app bar becomes its own group for keyboard focus navigation.
     */
    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    /**
     * i is a packed ARGB colour int used for the ambient shadow, while the m$1 overload below sets
     * the spot shadow.
     */
    public static void m(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static void m$1() {
    }

    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }

    public static void m$2() {
    }
}
