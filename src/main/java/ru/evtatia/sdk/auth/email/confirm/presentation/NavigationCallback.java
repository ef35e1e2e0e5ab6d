/*
 * Turns a numeric variant into one navigation call: each invocation passes the shared host and
 * scope to QrAuthNavigationHelpers.navigate together with a setter object built around the same
 * MutableState. Variants 0 to 3 build a Cd.o, and every other variant builds a
 * PassportStateSetter. The numbers given to those constructors do not follow the variant numbers.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import U.o3_2;

import V9.z_2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.passport.presentation.PassportStateSetter;

import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigationHelpers;

public final class NavigationCallback implements Function0 {
    // Selects which action is handed to the navigation helper.
    public final int variant;
    public final o3_2 host;
    public final z_2 scope;
    public final MutableState state;

    /**
     * Stores references only; a new setter object is built on every invoke, not here.
     */
    public NavigationCallback(o3_2 host, z_2 scope, MutableState state, int variant) {
        this.variant = variant;
        this.host = host;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 7, for example, navigates with PassportStateSetter(state, 3), and variant 4 with
        // code 1.
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 pass 18, 21, 22 and 25 in turn to Cd.o, always with the same
                // state.
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new Cd.o(this.state, 18));
                return D_2.a;
            case 1:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new Cd.o(this.state, 21));
                return D_2.a;
            case 2:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new Cd.o(this.state, 22));
                return D_2.a;
            case 3:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new Cd.o(this.state, 25));
                return D_2.a;
            case 4:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new PassportStateSetter(this.state, 1));
                return D_2.a;
            case 5:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new PassportStateSetter(this.state, 4));
                return D_2.a;
            case 6:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new PassportStateSetter(this.state, 2));
                return D_2.a;
            case 7:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new PassportStateSetter(this.state, 3));
                return D_2.a;
            case 8:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new PassportStateSetter(this.state, 8));
                return D_2.a;
            case 9:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new PassportStateSetter(this.state, 10));
                return D_2.a;
            // Reached by any variant outside 0 to 9, including negative values, and always uses
            // code 11.
            default:
                QrAuthNavigationHelpers.navigate(this.host, this.scope, new PassportStateSetter(this.state, 11));
                return D_2.a;
        }
    }
}
