/* Stand-in for the AliPlayer SDK (not served by any reachable registry): only the members this app calls. */
package com.aliyun.player.bean;

public enum ErrorCode {
    /** No source was set, or its address is empty. */
    ERROR_DATASOURCE_EMPTY(1),
    /** A local file source does not exist. */
    ERROR_FILE_NOT_FOUND(2);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
