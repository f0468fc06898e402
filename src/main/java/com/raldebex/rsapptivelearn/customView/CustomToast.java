/*
 * Inflates custom_toast with no parent, puts the message into its mTextError view and shows that
 * layout as a short toast. Each call builds and shows a new Toast.
 */
package com.raldebex.rsapptivelearn.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raldebex.rsapptivelearn.R;

/**
 * A short toast that shows a message in the custom_toast layout.
 */
public class CustomToast {

    public void Show_Toast(Context context, String message) {
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView mTextError = layout.findViewById(R.id.mTextError);
        mTextError.setText(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
