/*
 * Describes one keyed setting with a ClassRef type, a current value and a default value held as
 * Serializable, a setter, and readValue, which takes a PagesConfig and a CheckState.
 */
package app.coroutine;

import reflect.ClassRef;

import settings.CheckState;
import app.settings.PagesConfig;

import java.io.Serializable;

public interface Preference {
    ClassRef getType();

    Serializable getValue();

    Serializable getDefaultValue();

    String getKey();

    void setValue(Serializable value);

    Object readValue(PagesConfig uiConfig, CheckState connectionService);
}
