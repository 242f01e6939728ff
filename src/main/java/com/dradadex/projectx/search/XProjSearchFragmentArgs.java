/*
 * Holds three optional string arguments for a navigation destination, keyed "popup", "number" and
 * "deeplink", in a private map, and converts them to and from a Bundle or a SavedStateHandle. The
 * two static readers always store all three keys, putting null for any key the source lacks, and
 * the two writers always emit all three keys. Builder starts empty or from a copy of an existing
 * instance, its setters change its own map, and build copies that map into a new instance, so
 * later setter calls do not alter instances already built. Equality looks at both key presence and
 * values.
 */
package com.dradadex.projectx.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class XProjSearchFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to String value. A key that is absent and a key mapped to null
     * both read as null through the getters, but equals tells them apart.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the static readers, which fill the map themselves.
     */
    private XProjSearchFragmentArgs() {
    }

    /**
     * putAll copies the entries, so the new instance does not share the Builder's map.
     */
    private XProjSearchFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static XProjSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        XProjSearchFragmentArgs __result = new XProjSearchFragmentArgs();
        // The class loader is set before any read, so the bundle's contents are unparcelled with
        // this class's loader.
        bundle.setClassLoader(XProjSearchFragmentArgs.class.getClassLoader());
        // A missing key still gets an explicit null entry. For example, a bundle holding only
        // "number" = "5" yields popup=null, number="5", deeplink=null, with all three keys
        // present.
        if (bundle.containsKey("popup")) {
            String popup;
            // Bundle.getString returns null when the stored value is not a String, so a wrongly
            // typed value is read as null.
            popup = bundle.getString("popup");
            __result.arguments.put("popup", popup);
        }
        else {
            __result.arguments.put("popup", null);
        }
        if (bundle.containsKey("number")) {
            String number;
            number = bundle.getString("number");
            __result.arguments.put("number", number);
        }
        else {
            __result.arguments.put("number", null);
        }
        if (bundle.containsKey("deeplink")) {
            String deeplink;
            deeplink = bundle.getString("deeplink");
            __result.arguments.put("deeplink", deeplink);
        }
        else {
            __result.arguments.put("deeplink", null);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static XProjSearchFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        XProjSearchFragmentArgs __result = new XProjSearchFragmentArgs();
        if (savedStateHandle.contains("popup")) {
            String popup;
            // get is unchecked, so a stored value that is not a String fails with
            // ClassCastException on this assignment instead of reading as null.
            popup = savedStateHandle.get("popup");
            __result.arguments.put("popup", popup);
        }
        else {
            __result.arguments.put("popup", null);
        }
        if (savedStateHandle.contains("number")) {
            String number;
            number = savedStateHandle.get("number");
            __result.arguments.put("number", number);
        }
        else {
            __result.arguments.put("number", null);
        }
        if (savedStateHandle.contains("deeplink")) {
            String deeplink;
            deeplink = savedStateHandle.get("deeplink");
            __result.arguments.put("deeplink", deeplink);
        }
        else {
            __result.arguments.put("deeplink", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPopup() {
        return (String) arguments.get("popup");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNumber() {
        return (String) arguments.get("number");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplink() {
        return (String) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branches are reached only by Builder-made instances whose setter was never
        // called. They still write null, so the resulting Bundle always carries all three keys.
        if (arguments.containsKey("popup")) {
            String popup = (String) arguments.get("popup");
            __result.putString("popup", popup);
        } else {
            __result.putString("popup", null);
        }
        if (arguments.containsKey("number")) {
            String number = (String) arguments.get("number");
            __result.putString("number", number);
        } else {
            __result.putString("number", null);
        }
        if (arguments.containsKey("deeplink")) {
            String deeplink = (String) arguments.get("deeplink");
            __result.putString("deeplink", deeplink);
        } else {
            __result.putString("deeplink", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle: all three keys are set, with null standing in for any key the map
        // lacks.
        if (arguments.containsKey("popup")) {
            String popup = (String) arguments.get("popup");
            __result.set("popup", popup);
        } else {
            __result.set("popup", null);
        }
        if (arguments.containsKey("number")) {
            String number = (String) arguments.get("number");
            __result.set("number", number);
        } else {
            __result.set("number", null);
        }
        if (arguments.containsKey("deeplink")) {
            String deeplink = (String) arguments.get("deeplink");
            __result.set("deeplink", deeplink);
        } else {
            __result.set("deeplink", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass is never equal to an instance of
        // this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        XProjSearchFragmentArgs that = (XProjSearchFragmentArgs) object;
        // Presence is compared before value. A Builder-made instance that never set "popup" is
        // therefore unequal to one where popup was set to null, even though both getters return
        // null.
        if (arguments.containsKey("popup") != that.arguments.containsKey("popup")) {
            return false;
        }
        if (getPopup() != null ? !getPopup().equals(that.getPopup()) : that.getPopup() != null) {
            return false;
        }
        if (arguments.containsKey("number") != that.arguments.containsKey("number")) {
            return false;
        }
        if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) {
            return false;
        }
        if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
            return false;
        }
        return getDeeplink() != null ? getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() == null;
    }

    @Override
    public int hashCode() {
        // Each value is folded in as 31 * result + hash, with null counting as 0, and key presence
        // is ignored. With all three values null: 1 → 31 → 961 → 29791.
        int result = 1;
        result = 31 * result + (getPopup() != null ? getPopup().hashCode() : 0);
        result = 31 * result + (getNumber() != null ? getNumber().hashCode() : 0);
        result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null values print as the text "null".
        return "XProjSearchFragmentArgs{"
            + "popup=" + getPopup()
            + ", number=" + getNumber()
            + ", deeplink=" + getDeeplink()
            + "}";
    }

    /**
     * Mutable staging area for building an instance with chosen values; its map is separate from
     * any instance's map.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull XProjSearchFragmentArgs original) {
            // Copies both the values and the set of keys present, so a Builder made from an
            // instance produced by fromBundle starts with all three keys.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public XProjSearchFragmentArgs build() {
            XProjSearchFragmentArgs result = new XProjSearchFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPopup(@Nullable String popup) {
            // Passing null still records the key as present, which matters to equals but not to
            // the getters.
            this.arguments.put("popup", popup);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setNumber(@Nullable String number) {
            this.arguments.put("number", number);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDeeplink(@Nullable String deeplink) {
            this.arguments.put("deeplink", deeplink);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPopup() {
            // Returns null both for a key that was never set and for one set to null.
            return (String) arguments.get("popup");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getNumber() {
            return (String) arguments.get("number");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getDeeplink() {
            return (String) arguments.get("deeplink");
        }
    }
}
