/*
 * Two Robolectric tests run under AppRunner and share one pattern. Each builds a bare
 * AppCompatActivity, applies the app theme, and learns resource names from the files in
 * src/main/res on disk. Each name is then resolved to an id and loaded, and every failure is
 * collected as a line of text, so a single assertion reports all of them at once. The folder path
 * is relative, so the tests only find the resources when run from the module directory.
 */
package com.prisavan.ufit;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout of src/main/res inflates under the app theme, through its binding class where the data-binding
 * mappers know it (so each Impl's casts run); and every drawable, raw sound, string and array of src/main/res loads.
 * Each test fails naming what doesn't.
 */
@RunWith(AppRunner.class)
public class LayoutsAndResourcesTest {

    private static final File RES = new File("src/main/res");

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        for (String name : names("layout", null)) {
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                String xml = new String(Files.readAllBytes(new File(RES, "layout/" + name + ".xml").toPath()));
                // The XML prolog is stripped before the root tag is checked. A layout rooted in
                // <merge> can only be inflated attached to a parent, so merge decides
                // attachToParent for the fresh FrameLayout.
                boolean merge = xml.replaceFirst("(?s)^<\\?xml.*?\\?>", "").trim().startsWith("<merge");
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), merge);
                // A null binding means no mapper knows this id. It counts as a failure only when
                // the source file carries an android:tag starting with layout/, so plain layouts
                // without a binding pass.
                if (binding == null && xml.contains("android:tag=\"layout/")) {
                    failures.add(name + ": a data-binding layout no mapper knows");
                }
            } catch (Throwable e) {
                // Inflation errors usually arrive wrapped, for example an InflateException around
                // the real error, so the loop walks to the innermost cause. The self-cause check
                // stops it from spinning on an exception that names itself as cause.
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertEquals("layouts that don't inflate:\n" + String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void everyDrawableRawStringAndArrayLoads() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        Resources res = activity.getResources();
        List<String> failures = new ArrayList<>();
        for (String name : names("drawable", null)) {
            // Ids come from the generated R classes by reflection, so a file name with no matching
            // field fails with NoSuchFieldException and is recorded like a load failure.
            check(failures, "drawable/" + name, () -> activity.getDrawable(R.drawable.class.getField(name).getInt(null)));
        }
        for (String name : names("raw", null)) {
            check(failures, "raw/" + name, () -> {
                try (InputStream in = res.openRawResource(R.raw.class.getField(name).getInt(null))) {
                    // Only one byte is read: read() gives -1 on an empty stream, and fail() turns
                    // that into an exception that check() records as "empty".
                    return in.read() < 0 ? fail("empty") : null;
                }
            });
        }
        for (String name : names("values", "string")) {
            check(failures, "string/" + name, () -> res.getString(R.string.class.getField(name).getInt(null)));
        }
        // The optional group matches both <array> and <string-array> elements, and both kinds are
        // looked up in R.array.
        for (String name : names("values", "(?:string-)?array")) {
            check(failures, "array/" + name, () -> {
                TypedArray array = res.obtainTypedArray(R.array.class.getField(name).getInt(null));
                int length = array.length();
                array.recycle();
                return length == 0 ? fail("empty") : null;
            });
        }
        assertEquals("resources that don't load:\n" + String.join("\n", failures), 0, failures.size());
    }

    private interface Load {
        Object run() throws Exception;
    }

    /**
     * It always throws, but it is declared to return Object so it can stand as one branch of the
     * conditional expressions the Load lambdas return.
     */
    private static Object fail(String why) {
        throw new IllegalStateException(why);
    }

    private static void check(List<String> failures, String what, Load load) {
        try {
            load.run();
        } catch (Throwable e) {
            failures.add(what + ": " + e);
        }
    }

    /** Resource names of a folder of src/main/res: its file names, or for values the names of the given element. */
    private static TreeSet<String> names(String folder, String element) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (File file : new File(RES, folder).listFiles()) {
            if (element == null) {
                // Everything from the first dot is dropped, so "frame.9.png" gives "frame". Files
                // differing only in extension collapse into one name in the set.
                names.add(file.getName().replaceFirst("\\..*$", ""));
            } else {
                Matcher m = Pattern.compile("<" + element + "\\s+name=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(file.toPath())));
                while (m.find()) {
                    // Dots become underscores, as in R field names, so "app.title" is looked up as
                    // app_title. The pattern only finds elements whose first attribute is name.
                    names.add(m.group(1).replace('.', '_'));
                }
            }
        }
        return names;
    }
}
