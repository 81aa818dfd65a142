/*
 * Holds an error message and an optional validation-failure reason, both nullable and both
 * settable later. Every shorter constructor ends in the two-argument one.
 */
package com.fennelia.pam.data.error.objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorResponse {
    private String message;
    private String ValidationFailedReason;

    public ErrorResponse(String message, String validationFailedReason) {
        this.message = message;
        this.ValidationFailedReason = validationFailedReason;
    }

    /** Message only, no validation reason. */
    public ErrorResponse(String message) {
        this(message, null);
    }

    // Default-argument constructor: bit 2 of the mask leaves the reason null.
    public ErrorResponse(String message, String validationFailedReason, int mask, DefaultConstructorMarker marker) {
        // Only the mask bit valued 2 matters, and the marker is never read. With mask 3, 3 & 2 = 2
        // and the reason is null; with mask 1, the result is 0 and the passed reason is kept.
        this(message, (mask & 2) != 0 ? null : validationFailedReason);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getValidationFailedReason() {
        return this.ValidationFailedReason;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setValidationFailedReason(String validationFailedReason) {
        this.ValidationFailedReason = validationFailedReason;
    }
}
