/*
 * The token, options, repository and navigation fields hold data across suspensions. invokeSuspend
 * stores the resumed value and sets the sign bit of label (2 becomes -2147483646), then calls
 * signIn again with null for both arguments and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import java.util.List;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigationHelpers;

// Continuation state of SignInService.signIn
public final class LoadOptionsContinuation extends t8.c_2 {
    public int label;

    public String token;
    public Object result;
    public List options;
    public SignInService repository;
    public QrAuthNavigationHelpers navigation;
    public final SignInService owner;

    public LoadOptionsContinuation(SignInService owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.signIn(null, null, this);
    }
}
