// Stand-in for the LINE SDK's LineLoginResult (com.linecorp.linesdk.auth): the outcome of a LINE login.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

/**
 * Unlike the LINE SDK's result, this one has no isSuccess() or ID token, so callers compare
 * getResponseCode() with SUCCESS themselves.
 */
public class LineLoginResult {

    private final LineApiResponseCode responseCode;
    private final LineProfile lineProfile;
    private final LineCredential lineCredential;
    private final LineApiError errorData;

    LineLoginResult(LineApiResponseCode responseCode, LineProfile lineProfile, LineCredential lineCredential,
                    LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineProfile = lineProfile;
        this.lineCredential = lineCredential;
        this.errorData = errorData;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineProfile getLineProfile() {
        return lineProfile;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}
