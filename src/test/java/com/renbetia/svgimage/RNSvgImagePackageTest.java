/*
 * Robolectric tests for the view manager taken from the package, applied to one shared view. They
 * check the manager's React name and prop map, loading from a file URL and from a bare name, and
 * that an unknown source leaves the previous drawable in place. Every load goes through show,
 * which sets the source, runs pending work and then reads the resulting drawable.
 */
package com.renbetia.svgimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class RNSvgImagePackageTest {

    private final RNSvgImageManager manager = (RNSvgImageManager) new RNSvgImagePackage()
            .createViewManagers(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);
    private final RNSvgImageView view = new RNSvgImageView(RuntimeEnvironment.getApplication());

    private Drawable show(String sourceUri) {
        // Paused AsyncTask background work now runs inline. Idling the main looper then flushes
        // any posted results, so getDrawable sees the finished load.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        manager.setSourceUri(view, sourceUri);
        shadowOf(Looper.getMainLooper()).idle();
        return view.getDrawable();
    }

    @Test
    public void exposesSourceUriAsRNSvgImage() {
        assertEquals("RNSvgImage", manager.getName());
        assertEquals("String", manager.getNativeProps().get("sourceUri"));
    }

    @Test
    public void loadsUrlAndRawResource() throws Exception {
        Path file = Files.writeString(Files.createTempFile("image", ".svg"),
                "<svg xmlns='http://www.w3.org/2000/svg' width='8' height='4'/>");
        // The expected 8 is the width attribute written into the temp file's svg root.
        assertEquals(8, show(file.toUri().toString()).getIntrinsicWidth());
        Drawable raw = show("box");
        // The 30 by 20 size comes from whatever "box" resolves to, not from any file written here.
        assertEquals(30, raw.getIntrinsicWidth());
        assertEquals(20, raw.getIntrinsicHeight());
    }

    @Test
    public void missingResourceKeepsImage() {
        show("box");
        // "box" is loaded first, so if loading "missing" changes nothing, the width stays box's
        // 30.
        assertEquals(30, show("missing").getIntrinsicWidth());
    }
}
