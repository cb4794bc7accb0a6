// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.common.fwlog;

/** The library's internal log sink; this stand-in writes nothing through it. */
public class FwLog {
    public interface ILogWriter {
        void write(int level, String tag, String msg, Throwable tr, long time);
    }

    private static ILogWriter writer;

    /**
     * Only stored in this stub and never written to, unlike the library, which sends its log lines
     * to it.
     */
    public static void setProxyWriter(ILogWriter proxyWriter) {
        writer = proxyWriter;
    }
}
