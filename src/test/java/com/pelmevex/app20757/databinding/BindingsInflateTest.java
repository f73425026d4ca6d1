/*
 * Finds the binding classes by locating the directory of one known binding's class file. It loads
 * each top-level Binding class that implements ViewBinding and calls its static
 * inflate(LayoutInflater) with an inflater themed by AppTheme. Failures from inflate are gathered
 * with their cause and reported together, and a minimum count guards the scan itself.
 */
package com.pelmevex.app20757.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every binding of databinding/ inflates its layout through its own inflate: no view is missing. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // new File(URI) accepts only file URIs, so this works while the compiled test classes sit
        // in a directory rather than a jar.
        File dir = new File(FragmentLoginBinding.class.getResource("FragmentLoginBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (File f : dir.listFiles()) {
            String name = f.getName();
            // Inner classes contain $ and are skipped, as is any file not ending in Binding.class.
            if (!name.endsWith("Binding.class") || name.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName("com.pelmevex.app20757.databinding." + name.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(c)) {
                continue;
            }
            count++;
            try {
                ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
            } catch (InvocationTargetException e) {
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing with the empty string makes one failure message list every broken binding.
        assertEquals("", String.join("\n", failures));
        // If the scan found no classes, the check above would pass with nothing tested; 54 is the
        // least count expected.
        assertTrue("bindings found: " + count, count >= 54);
    }
}
