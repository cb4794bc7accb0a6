// Part of the server stand-in (see StubServer).
package stubserver;

final class ServiceRoutes {

    static void register() {
    }

    private ServiceRoutes() {
    }
}
