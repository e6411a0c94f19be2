/* Part of the stand-in server: the course centre: combos, their details, teachers, catalogue, coupons, goods, calendar. */
package server;

final class CourseApi {
    private CourseApi() {
    }

    static void register(StandInServer server) {
    }
}
