// Stand-in for Firebase App Indexing's Indexable (com.google.firebase.appindexing), which no registry serves: a piece
// of app content (name, text, url) for the on-device index.
package com.google.firebase.appindexing;

public final class Indexable {

    private final String type;
    private final String name;
    private final String text;
    private final String url;

    public Indexable(String type, String name, String text, String url) {
        this.type = type;
        this.name = name;
        this.text = text;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
