// Part of the server stand-in (see StubServer).
package stubserver;

final class ChatRelay {

    static void register() {
    }

    private ChatRelay() {
    }
}
