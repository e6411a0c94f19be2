/* Part of the stand-in server: orders, payment results, addresses, coupons of the user, cart and points. */
package server;

final class OrderApi {
    private OrderApi() {
    }

    static void register(StandInServer server) {
    }
}
