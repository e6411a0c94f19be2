/* Part of the stand-in server: live classes, play URLs, public classes and the live chat. */
package server;

final class LiveApi {
    private LiveApi() {
    }

    static void register(StandInServer server) {
    }
}
