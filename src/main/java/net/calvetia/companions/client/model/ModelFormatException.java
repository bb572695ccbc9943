/*
 * Unchecked error for a model that cannot be found, read or parsed; the cause keeps the underlying
 * exception.
 */
package net.calvetia.companions.client.model;

public class ModelFormatException extends RuntimeException {
    public ModelFormatException(final String message) {
        super(message);
    }

    public ModelFormatException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
