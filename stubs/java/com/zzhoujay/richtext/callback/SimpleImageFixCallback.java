/* Stand-in for RichText (com.zzhoujay.richtext; not served by any reachable registry): only the members this app calls. */
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public abstract class SimpleImageFixCallback implements ImageFixCallback {

    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {
    }

    @Override
    public void onFailure(ImageHolder holder, Exception e) {
    }
}
