// Stand-in for Firebase App Indexing's Action (com.google.firebase.appindexing): something the user does with a
// piece of content, e.g. viewing it.
package com.google.firebase.appindexing;

public final class Action {

    private final String type;
    private final String name;
    private final String url;

    public Action(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Action)) {
            return false;
        }
        Action action = (Action) other;
        return type.equals(action.type) && name.equals(action.name) && url.equals(action.url);
    }

    @Override
    public int hashCode() {
        return (type + '\n' + name + '\n' + url).hashCode();
    }
}
