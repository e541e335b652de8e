/*
 * Error carrying an int code and a message, which RxNet passes to failed().
 */
package app.net.error;

public class ApiException extends Exception {
    public int code;
    /**
     * Kept apart from Exception's own message: the constructor does not pass it up, so
     * getMessage() returns null for these instances and getErrorMessage() reads this text.
     */
    public String message;

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        // A null message is returned as an empty string.
        return message == null ? "" : message;
    }
}
