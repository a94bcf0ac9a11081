/*
 * Reads the data binding mapper's key table by reflection and inflates each layout it maps,
 * checking the binding's class, then plainly inflates every other file in the layout folder; every
 * failure is gathered so one assertion reports them all.
 */
package com.melrarex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralnozo.core.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every layout of the app inflates: the mapped ones through DataBindingUtil to the mapper's binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyLayoutInflatesAndMappedOnesGiveTheirBinding() throws Exception {
        Context context = BaseApplication.getContext();
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The nested lookup's static sKeys maps layout tags to layout ids; 153 pins how many
        // layouts are bound, so adding or removing a bound layout changes it.
        Class<?> lookup = Class.forName("com.melrarex.business.DataBinderMapperImpl$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        Map<String, Integer> tags = (HashMap<String, Integer>) keys.get(null);
        assertEquals(153, tags.size());

        List<String> failures = new ArrayList<>();
        Map<Integer, String> mapped = new HashMap<>();
        for (Map.Entry<String, Integer> entry : tags.entrySet()) {
            // The tag loses "layout/" and its last two characters: "layout/item_plan_0" gives
            // "item_plan".
            String name = entry.getKey().substring("layout/".length(), entry.getKey().length() - 2);
            mapped.put(entry.getValue(), name);
            // Each layout has its own catch, and Throwable also takes assertion errors, so one
            // failure does not hide the others.
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), new FrameLayout(context), false);
                assertNotNull(name, binding);
                // "item_plan" is looked for as ItemPlanBinding.
                Class<?> expected = Class.forName("com.melrarex.business.databinding." + camel(name) + "Binding");
                assertTrue(name + " gave " + binding.getClass(), expected.isInstance(binding));
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        // The path is resolved against the working directory, so the test must run from the
        // module's folder.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // Ids already inflated through DataBindingUtil are skipped.
            if (mapped.containsKey(id)) {
                continue;
            }
            try {
                assertNotNull(name, inflater.inflate(id, new FrameLayout(context), false));
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Each underscore-separated part gets an upper-case first letter; an empty part, from a
     * doubled or leading underscore, makes charAt throw.
     */
    private static String camel(String layout) {
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
