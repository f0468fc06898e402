/*
 * Inflates the login layout through its generated binding under the app theme and checks that the
 * btnLetsGo button carries its expected id.
 */
package com.raldebex.rsapptivelearn;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.raldebex.rsapptivelearn.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

    @Test
    public void loginLayoutInflatesUnderTheAppTheme() {
        // Wrapping the application context applies R.style.AppTheme to the inflater used next.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(LayoutInflater.from(themed));
        assertEquals(R.id.btnLetsGo, binding.btnLetsGo.getId());
    }
}
