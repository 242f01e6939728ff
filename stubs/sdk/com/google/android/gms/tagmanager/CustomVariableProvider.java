// Stand-in for Tag Manager's CustomVariableProvider (com.google.android.gms.tagmanager), which no registry serves:
// a class that supplies the value of a custom variable.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomVariableProvider {

    String getValue(Map<String, Object> parameters);
}
