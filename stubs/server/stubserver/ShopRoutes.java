// Part of the server stand-in (see StubServer).
package stubserver;

final class ShopRoutes {

    static void register() {
    }

    private ShopRoutes() {
    }
}
