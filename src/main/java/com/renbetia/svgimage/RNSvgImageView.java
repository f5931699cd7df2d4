/*
 * An SVGImageView that starts a new background loader for each source string it receives, and the
 * loader later draws its result into this view.
 */
package com.renbetia.svgimage;

import android.content.Context;

import com.caverock.androidsvg.SVGImageView;

public class RNSvgImageView extends SVGImageView {

    public RNSvgImageView(Context context) {
        super(context);

    }

    void setSourceUri (String sourceUri) {
        RNSvgImageLoader imageLoader = new RNSvgImageLoader(this);
        imageLoader.execute(sourceUri);
    }
}
