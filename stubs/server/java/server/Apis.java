/* Part of the stand-in server: registers each area's endpoints. */
package server;

final class Apis {
    private Apis() {
    }

    static void register(StandInServer server) {
        StartApi.register(server);
    }
}
