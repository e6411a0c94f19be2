/* Part of the stand-in server: the global search. */
package server;

final class SearchApi {
    private SearchApi() {
    }

    static void register(StandInServer server) {
    }
}
