/* Part of the stand-in server: question-bank packages, wrong and collected questions, practice records. */
package server;

final class BankApi {
    private BankApi() {
    }

    static void register(StandInServer server) {
    }
}
