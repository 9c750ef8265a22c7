// Stand-in for com.dantsu.escposprinter.EscPosPrinter (ESCPOS-ThermalPrinter-Android), not served
// by the Maven registry.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.tcp.TcpConnection;

/**
 * A printer on a connection, with its resolution, paper width and characters per line. The app
 * only creates one, whose settings are checked here; it prints through TcpConnection and
 * EscPosPrinterCommands directly, so this stand-in has no printing methods.
 */
public class EscPosPrinter {
    public EscPosPrinter(TcpConnection connection, int printerDpi, float printerWidthMM,
            int printerNbrCharactersPerLine) {
        if (connection == null) {
            throw new IllegalArgumentException("connection is null");
        }
        if (printerDpi <= 0 || printerWidthMM <= 0 || printerNbrCharactersPerLine <= 0) {
            throw new IllegalArgumentException("dpi, width and characters per line must be > 0");
        }
    }
}
