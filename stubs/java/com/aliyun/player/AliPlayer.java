/* Stand-in for the AliPlayer SDK (not served by any reachable registry): only the members this app calls. */
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);
}
