// Stand-in for the LINE SDK's LineApiResponseCode (com.linecorp.linesdk), which no registry serves.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    /** The login could not run: here, because the LINE SDK is not available. */
    INTERNAL_ERROR
}
