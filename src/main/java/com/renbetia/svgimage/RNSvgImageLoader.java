/*
 * Fetches and parses an SVG off the main thread, then sets it on the view it was built with once
 * back on the UI thread. The source string is tried first as a URL and, if it is not one, as the
 * name of a raw resource in the app package.
 */
package com.renbetia.svgimage;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

// This class loads an svg image in a background task and renders it into the SVGImageView
// Supports both URL and name of raw resource
class RNSvgImageLoader extends AsyncTask<String, Integer, SVG> {

    private SVGImageView imageView;

    RNSvgImageLoader(SVGImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected SVG doInBackground(String... params) {
        String sourceUri = params[0];
        SVG svg = null;
        try {
            // A string that java.net.URL rejects, such as a bare name like "logo" with no scheme,
            // goes to the raw resource lookup; any other failure, including a parse error, is
            // logged and leaves svg null.
            try {
                URL url = new URL(sourceUri);
                svg = loadFromUrl(url);
            } catch (MalformedURLException ignored) {
                svg = loadAsRawResource(sourceUri);
            }
        } catch (Exception e) {
            Log.e("ReactNative", "Unable to load SVG file: " + sourceUri, e);
        }
        return svg;
    }

    @Override
    protected void onPostExecute(SVG result) {
        // A null result means loading failed, so the view keeps whatever it showed before.
        if (result != null) {
            imageView.setSVG(result);
        }
    }

    private SVG loadFromUrl(URL url) throws IOException, SVGParseException {
        return SVG.getFromInputStream(url.openStream());
    }

    private SVG loadAsRawResource(String name) throws SVGParseException {
        Context context = imageView.getContext();
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no raw resource has this name; openRawResource then throws,
        // and doInBackground catches and logs that.
        int resId = resources.getIdentifier(name, "raw", context.getPackageName());
        return SVG.getFromInputStream(resources.openRawResource(resId));
    }
}
