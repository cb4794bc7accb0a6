// Part of the server stand-in (see StubServer).
package stubserver;

final class SocialRoutes {

    static void register() {
    }

    private SocialRoutes() {
    }
}
