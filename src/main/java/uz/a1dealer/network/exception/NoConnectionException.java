/*
 * IOException signalling that there is no connection, with an empty message.
 */
package uz.a1dealer.network.exception;

import java.io.IOException;

public class NoConnectionException extends IOException {
    public NoConnectionException() {
        super("");
    }
}
