/*
 * Unchecked exception carrying only a message, with no error code.
 */
package app.net.util;

public class RxNetException extends RuntimeException {

    public RxNetException(String msg) {
        super(msg);
    }
}
