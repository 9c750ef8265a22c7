// Stand-in of the receipt printer (a network device), for runs and tests only: listens on 127.0.0.1, appends
// everything it receives to a file and keeps the bytes in memory. It never answers, like the printer the app writes to.
package standin;

import static java.nio.file.StandardOpenOption.APPEND;
import static java.nio.file.StandardOpenOption.CREATE;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public final class PrinterStandIn {
    private final ServerSocket server;
    private final Path out;
    private final ByteArrayOutputStream got = new ByteArrayOutputStream();

    private PrinterStandIn(int port, Path out) throws IOException {
        this.out = out;
        if (out.toAbsolutePath().getParent() != null) Files.createDirectories(out.toAbsolutePath().getParent());
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    daemon(() -> read(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Port 0 = any free port. */
    public static PrinterStandIn start(int port, Path out) throws IOException { return new PrinterStandIn(port, out); }

    public int port() { return server.getLocalPort(); }

    /** Everything received so far, over all connections. */
    public synchronized byte[] received() { return got.toByteArray(); }

    public void stop() throws IOException { server.close(); }

    private void read(Socket s) {
        try (s; InputStream in = s.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) keep(Arrays.copyOf(b, n));
        } catch (IOException ignored) {
            // the app closed the connection
        }
    }

    private synchronized void keep(byte[] b) throws IOException {
        got.write(b);
        Files.write(out, b, CREATE, APPEND);
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "printer-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Args: port [output file, default printer-out.bin]. Runs until killed. */
    public static void main(String[] a) throws Exception {
        PrinterStandIn p = start(Integer.parseInt(a[0]), Path.of(a.length > 1 ? a[1] : "printer-out.bin"));
        System.out.println("printer stand-in listening on 127.0.0.1:" + p.port());
        Thread.currentThread().join();
    }
}
