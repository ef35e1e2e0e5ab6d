package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ScrollState;

public final class BackStackNotEmptyLambda implements Function0 {
    public final int caseIndex;
    public final ScrollState backStack;

    public BackStackNotEmptyLambda(final ScrollState backStack, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        // All branches run the same check. The result is true only while the scroll value is above zero; zero
        // or a negative count gives false.
        switch (caseIndex) {
            case 0:
                return backStack.getValue() > 0;
            case 1:
                return backStack.getValue() > 0;
            case 2:
                return backStack.getValue() > 0;
            default:
                return backStack.getValue() > 0;
        }
    }
}
