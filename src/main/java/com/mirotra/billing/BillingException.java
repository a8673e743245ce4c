/*
 * Checked exception carrying a numeric error code, kept in errorCode and the message.
 */
package com.mirotra.billing;

public final class BillingException extends Exception {
    public final int errorCode;

    public BillingException(int id) {
        super("Error code: " + id);
        errorCode = id;
    }
}
