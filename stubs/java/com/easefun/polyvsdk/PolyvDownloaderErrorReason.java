/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        /** No address to download from ({@code polyv.base} not set). */
        VIDEO_URL_EMPTY(1),
        /** The server answered with an error status. */
        HTTP_ERROR(2),
        /** The connection failed or broke off. */
        NETWORK_ERROR(3),
        /** The file could not be written. */
        WRITE_FILE_ERROR(4);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorType type;

    PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
