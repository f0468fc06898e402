/*
 * Hosts a barcode scanner screen. onCreate binds the DecoratedBarcodeView to a CaptureManager,
 * configures the manager from the launching Intent and starts decoding. Each lifecycle, key and
 * permission callback is then forwarded to that manager or view. The flash button asks the view to
 * switch the torch, and the view reports back through TorchListener, which keeps isTorchOn and the
 * button icon in step. At startup the viewfinder gets a random translucent mask colour and a
 * visible laser.
 */
package com.raldebex.rsapptivelearn.ui.zxing_scanner;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.Random;

public class BarcodeScannerActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageView mImageFlash;
    private ViewfinderView viewfinderView;
    /**
     * Set only in onTorchOn and onTorchOff, so it follows the state the view reports rather than
     * the last button press.
     */
    boolean isTorchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        CommonUtils appUtils=new CommonUtils(BarcodeScannerActivity.this);
        appUtils.screenEdgeToEdge(this, findViewById(R.id.main));
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        mImageFlash = findViewById(R.id.mImageFlash);
        viewfinderView = findViewById(R.id.zxing_viewfinder_view);

        // Hides the flash button on devices without a camera flash, so the toggle is not offered
        // there.
        if (!hasFlash()) {
            mImageFlash.setVisibility(View.GONE);
        }

        capture = new CaptureManager(this, barcodeScannerView);
        // Must run before decode so the Intent's scan options and any saved state apply to this
        // session.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.setShowMissingCameraPermissionDialog(false);
        capture.decode();
        // Passing null is fine because the View parameter is never read; the signature also fits
        // an onClick handler.
        changeMaskColor(null);
        changeLaserVisibility(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume fall through to the
        // default Activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Only requests the change; isTorchOn and the icon update later, when the view calls onTorchOn
     * or onTorchOff.
     */
    public void switchFlashlight(View view) {
        if (!isTorchOn) {
            barcodeScannerView.setTorchOn();
        } else {

            barcodeScannerView.setTorchOff();
        }
    }

    /**
     * Alpha 100 of 255 makes the mask about 39% opaque, and nextInt(256) gives each RGB channel a
     * value from 0 to 255 inclusive.
     */
    public void changeMaskColor(View view) {
        Random rnd = new Random();
        viewfinderView.setMaskColor(Color.argb(100, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));
    }


    public void changeLaserVisibility(boolean visible) {
        viewfinderView.setLaserVisibility(visible);
    }

    @Override
    public void onTorchOn() {
        isTorchOn = true;
        // While the torch is on, the button shows the flashlight_off icon, which is the action the
        // next tap takes.
        mImageFlash.setImageResource(com.raldebex.rsapptivelearn.R.drawable.flashlight_off);
    }

    @Override
    public void onTorchOff() {
        isTorchOn = false;
        mImageFlash.setImageResource(com.raldebex.rsapptivelearn.R.drawable.flashlight);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the CaptureManager receives the camera permission outcome.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
