// Stand-in for com.dantsu.escposprinter.connection.tcp.TcpConnection (ESCPOS-ThermalPrinter
// -Android), not served by the Maven registry.
package com.dantsu.escposprinter.connection.tcp;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/** A network printer: a TCP socket to address:port; write() collects bytes, send() sends them. */
public class TcpConnection {
    private static final int DEFAULT_TIMEOUT_MILLIS = 30_000;

    private final String address;
    private final int port;
    private final int timeoutMillis;
    private Socket socket;
    private OutputStream out;
    private byte[] data = new byte[0];

    public TcpConnection(String address, int port) {
        this.address = address;
        this.port = port;
        this.timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /** Opens the socket (waiting at most the timeout); does nothing if already connected. */
    public void connect() throws EscPosConnectionException {
        if (isConnected()) {
            return;
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(address, port), timeoutMillis);
            s.setSoTimeout(timeoutMillis);
            out = new BufferedOutputStream(s.getOutputStream());
            socket = s;
        } catch (IOException | IllegalArgumentException e) {
            closeQuietly(s);
            throw new EscPosConnectionException(
                    "Unable to connect to printer " + address + ":" + port, e);
        }
    }

    /** Adds the bytes to what send() sends; nothing goes to the printer before that. */
    public void write(byte[] bytes) {
        byte[] all = Arrays.copyOf(data, data.length + bytes.length);
        System.arraycopy(bytes, 0, all, data.length, bytes.length);
        data = all;
    }

    /** Sends the bytes written since the last send to the printer. */
    public void send() throws EscPosConnectionException {
        if (!isConnected()) {
            throw new EscPosConnectionException("Printer is not connected");
        }
        try {
            out.write(data);
            out.flush();
            data = new byte[0];
        } catch (IOException e) {
            throw new EscPosConnectionException("Unable to send data to printer", e);
        }
    }

    /** Closes the socket; what was written and not sent is dropped. */
    public void disconnect() {
        data = new byte[0];
        if (socket == null) {
            return;
        }
        closeQuietly(socket);
        socket = null;
        out = null;
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // nothing left to do
        }
    }
}
