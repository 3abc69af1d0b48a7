/*
 * Lists the generated binding classes found in their classpath folder and calls each one's static
 * inflate(LayoutInflater) by reflection, with the app theme applied. Every failure is gathered, so
 * one run reports all broken layouts at once.
 */
package com.melvolio.makhraj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class inflates its layout, so a view missing from a layout or of the wrong type fails here. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = "com.melvolio.makhraj.makhraj_activity.databinding";
        // Needs the binding classes to sit in a folder on the classpath; a URI inside a jar cannot
        // be turned into a File.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> binding = Class.forName(pkg + "." + name.replace(".class", ""));
            try {
                ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(bound.getRoot() != null);
            } catch (Exception e) {
                // Reflection wraps errors thrown during inflation in InvocationTargetException, so
                // the cause carries the real message.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Breaks when a layout is added or removed, which keeps this expected count in step with
        // the layouts.
        assertEquals(75, count);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
