// Part of the server stand-in (see StubServer): its log, on standard output and in target/stub-server.log, where a
// tester reads what was asked and answered, SMS codes among it.
package stubserver;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class Log {

    private static PrintWriter file;

    static synchronized void log(String line) {
        System.out.println("[stub-server] " + line);
        try {
            if (file == null) {
                new java.io.File("target").mkdirs();
                file = new PrintWriter(new FileWriter("target/stub-server.log", true), true);
            }
            file.println(line);
        } catch (IOException ignored) {
            // standard output still has it
        }
    }

    private Log() {
    }
}
