/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.vo;

/**
 * What the lookup knows of a video. Every definition has the same file.
 */
public class PolyvVideoVO {

    private final String playerErrorCode;
    private final String playerErrorTipsZhCn;
    private final String playerErrorTipsEn;
    private final int dfNum;
    private final long fileSize;

    public PolyvVideoVO(String playerErrorCode, String playerErrorTipsZhCn, String playerErrorTipsEn, int dfNum, long fileSize) {
        this.playerErrorCode = playerErrorCode;
        this.playerErrorTipsZhCn = playerErrorTipsZhCn;
        this.playerErrorTipsEn = playerErrorTipsEn;
        this.dfNum = dfNum;
        this.fileSize = fileSize;
    }

    /** null when the video is usable. */
    public String getPlayerErrorCode() {
        return playerErrorCode;
    }

    public String getPlayerErrorTipsZhCn() {
        return playerErrorTipsZhCn;
    }

    public String getPlayerErrorTipsEn() {
        return playerErrorTipsEn;
    }

    public int getDfNum() {
        return dfNum;
    }

    /** Unknown to the lookup, so empty. */
    public String getDuration() {
        return "";
    }

    public long getFileSizeMatchVideoType(int bitrate, int fileType) {
        return fileSize;
    }
}
