/* Part of the stand-in server: news and articles, and teachers. */
package server;

final class NewsApi {
    private NewsApi() {
    }

    static void register(StandInServer server) {
    }
}
