// Stand-in for com.dantsu.escposprinter.exceptions.EscPosConnectionException (ESCPOS-ThermalPrinter
// -Android), not served by the Maven registry.
package com.dantsu.escposprinter.exceptions;

/** The printer could not be reached or written to. */
public class EscPosConnectionException extends Exception {
    private static final long serialVersionUID = 1L;

    public EscPosConnectionException(String message) {
        super(message);
    }

    public EscPosConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
