/* Stand-in for the AliPlayer SDK (not served by any reachable registry): only the members this app calls. */
package com.aliyun.player.source;

/**
 * A source by address: a URL or a local file path.
 */
public class UrlSource {

    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
