package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import kotlin.jvm.functions.Function0;

import w.v0_2;

public final class BackStackNotEmptyLambda implements Function0 {
    public final int caseIndex;
    public final v0_2 backStack;

    public BackStackNotEmptyLambda(final v0_2 backStack, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        // All branches run the same check. The result is true only while h() is above zero; zero
        // or a negative count gives false.
        switch (caseIndex) {
            case 0:
                return backStack.a.h() > 0;
            case 1:
                return backStack.a.h() > 0;
            case 2:
                return backStack.a.h() > 0;
            default:
                return backStack.a.h() > 0;
        }
    }
}
