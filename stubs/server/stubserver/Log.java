// Part of the server stand-in (see StubServer): its log in target/stub-server.log, where a tester reads what was
// asked and answered, SMS codes among it; its start and the SMS codes also go to standard output.
package stubserver;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class Log {

    private static PrintWriter file;

    static synchronized void log(String line) {
        if (line.startsWith("SMS") || line.startsWith("stand-in")) System.out.println("[stub-server] " + line);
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
