/* Part of the stand-in server: the question-bank home, VIP tab, subject search, QR code and study groups. */
package server;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StandInServer server) {
    }
}
