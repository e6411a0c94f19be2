/* Part of the stand-in server: the Mine area: feedback, invitation, sign-in points, materials, plans, learning records. */
package server;

final class MineApi {
    private MineApi() {
    }

    static void register(StandInServer server) {
    }
}
