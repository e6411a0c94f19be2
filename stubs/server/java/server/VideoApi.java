/* Part of the stand-in server: lesson play, progress, downloads and the newer my-courses player. */
package server;

final class VideoApi {
    private VideoApi() {
    }

    static void register(StandInServer server) {
    }
}
