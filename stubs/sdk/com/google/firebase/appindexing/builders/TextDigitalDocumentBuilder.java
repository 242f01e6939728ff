// Stand-in for Firebase App Indexing's TextDigitalDocumentBuilder (com.google.firebase.appindexing.builders): builds
// an Indexable for a text document.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class TextDigitalDocumentBuilder {

    private String name;
    private String text;
    private String url;

    TextDigitalDocumentBuilder() {
    }

    public TextDigitalDocumentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public TextDigitalDocumentBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public TextDigitalDocumentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Indexable build() {
        return new Indexable("DigitalDocument", name, text, url);
    }
}
