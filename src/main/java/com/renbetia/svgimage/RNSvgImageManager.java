/*
 * Exposes RNSvgImageView to React Native under the name RNSvgImage, creating a view per instance
 * and passing each sourceUri prop value straight to the view, which starts loading it.
 */
package com.renbetia.svgimage;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class RNSvgImageManager  extends SimpleViewManager<RNSvgImageView> {

    @Override
    protected RNSvgImageView createViewInstance(ThemedReactContext context) {
        return new RNSvgImageView(context);
    }

    @ReactProp(name = "sourceUri")
    public void setSourceUri(RNSvgImageView view, String sourceUri) {
        view.setSourceUri(sourceUri);
    }

    @Override
    public String getName() {
        return "RNSvgImage";
    }
}
