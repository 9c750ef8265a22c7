/*
 * An IOException whose message carries the server's status code.
 */
package uz.a1dealer.network.exception;

import java.io.IOException;

public class ServerErrorException extends IOException {
    public ServerErrorException(int status) {
        super("Server error: " + status);
    }
}
