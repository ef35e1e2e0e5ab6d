/*
 * Abstract ComponentActivity subclass exposing one static integer, set to zero at class
 * initialization.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import androidx.activity.ComponentActivity;

public abstract class EsiaConstants extends ComponentActivity {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
