/* Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary; not served by any reachable registry): only the members this app calls. */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one image of the browser into its ImageView.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
