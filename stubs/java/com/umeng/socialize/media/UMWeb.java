/* Stand-in for Umeng U-Share (not served by any reachable registry): only the members this app calls. */
package com.umeng.socialize.media;

/**
 * A web page card.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
