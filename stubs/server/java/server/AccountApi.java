/* Part of the stand-in server: sign-in, register, password, phone and profile (issue: account). */
package server;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StandInServer server) {
    }
}
