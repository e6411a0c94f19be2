/* Part of the stand-in server: registers each area's endpoints. */
package server;

final class Apis {
    private Apis() {
    }

    static void register(StandInServer server) {
        StartApi.register(server);
        AccountApi.register(server);
        HomeApi.register(server);
        PracticeApi.register(server);
        BankApi.register(server);
        CourseApi.register(server);
        VideoApi.register(server);
        LiveApi.register(server);
        NewsApi.register(server);
        OrderApi.register(server);
        MineApi.register(server);
        SearchApi.register(server);
    }
}
