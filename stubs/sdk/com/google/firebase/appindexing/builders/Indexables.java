// Stand-in for Firebase App Indexing's Indexables (com.google.firebase.appindexing.builders): builders of content.
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    public static TextDigitalDocumentBuilder textDigitalDocumentBuilder() {
        return new TextDigitalDocumentBuilder();
    }
}
