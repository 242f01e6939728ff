// Stand-in for the LINE SDK's LineProfile (com.linecorp.linesdk).
package com.linecorp.linesdk;

/**
 * Unlike the LINE SDK's LineProfile, this one has no picture URL or status message.
 */
public class LineProfile {

    private final String userId;
    private final String displayName;

    public LineProfile(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
