/*
 * IOException subtype without a message that callers can catch apart from other I/O failures.
 */
package uz.a1dealer.network.exception;

import java.io.IOException;

public class UnauthorizedException extends IOException {
}
