/* Part of the stand-in server: papers, answering, answer sheets, reports, study time and error reports. */
package server;

final class PracticeApi {
    private PracticeApi() {
    }

    static void register(StandInServer server) {
    }
}
