/* Stand-in for Umeng U-Share (not served by any reachable registry): only the members this app calls. */
package com.umeng.socialize.media;

/**
 * A WeChat mini program card; the URL is the page for old clients.
 */
public class UMMin {

    public UMMin(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
