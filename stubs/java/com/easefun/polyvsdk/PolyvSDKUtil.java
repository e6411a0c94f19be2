/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.PrintWriter;
import java.io.StringWriter;

import okhttp3.Request;
import okhttp3.Response;

public class PolyvSDKUtil {

    /**
     * Looks the video up at its address (a HEAD request) and describes it as one definition whose
     * size is the reported length. Blocks; call it off the main thread.
     */
    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws Exception {
        String url = PolyvSDKClient.getInstance().getVideoUrl(vid);
        if (url == null) {
            throw new IllegalStateException("polyv.base is not set");
        }
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = PolyvDownloader.CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return new PolyvVideoVO(String.valueOf(response.code()), "视频不存在或暂时无法获取", "Video is not available", 0, 0);
            }
            long size = 0;
            String length = response.header("Content-Length");
            if (length != null) {
                size = Long.parseLong(length);
            }
            return new PolyvVideoVO(null, null, null, 1, size);
        }
    }

    /**
     * The stack trace of t; a depth of 0 or more keeps only that many lines, -1 keeps all.
     */
    public static String getExceptionFullMessage(Throwable t, int depth) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        String message = writer.toString();
        if (depth < 0) {
            return message;
        }
        String[] lines = message.split("\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length && i < depth; i++) {
            builder.append(lines[i]).append('\n');
        }
        return builder.toString();
    }
}
