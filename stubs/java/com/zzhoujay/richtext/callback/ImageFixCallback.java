/* Stand-in for RichText (com.zzhoujay.richtext; not served by any reachable registry): only the members this app calls. */
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/**
 * Lets the caller decide the display size of each loaded image through ImageHolder.setSize.
 */
public interface ImageFixCallback {

    void onImageReady(ImageHolder holder, int width, int height);

    void onFailure(ImageHolder holder, Exception e);
}
