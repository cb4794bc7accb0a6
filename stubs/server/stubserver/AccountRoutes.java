// Part of the server stand-in (see StubServer).
package stubserver;

final class AccountRoutes {

    static void register() {
    }

    private AccountRoutes() {
    }
}
