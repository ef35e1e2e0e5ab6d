/*
 * Builds the b_2 wrappers for the RefuelComposableLambda singletons during class initialization,
 * each with its own integer key and false. addRefuelComposable wraps ADD, norriRiaComposable wraps
 * EDIT, and deleteRefuelComposable wraps DELETE.
 */
package app.refuel.list;

import runtime.b_2;

public abstract class RefuelComposables {
    public static final b_2 addRefuelComposable;
    public static final b_2 norriRiaComposable;
    public static final b_2 deleteRefuelComposable;

    static {
        RefuelComposableLambda addLambda = RefuelComposableLambda.ADD;
        addRefuelComposable = new b_2(addLambda, -141988924, false);
        RefuelComposableLambda editLambda = RefuelComposableLambda.EDIT;
        norriRiaComposable = new b_2(editLambda, -354194644, false);
        RefuelComposableLambda deleteLambda = RefuelComposableLambda.DELETE;
        deleteRefuelComposable = new b_2(deleteLambda, 1516652437, false);
        RefuelComposableLambda formLambda = RefuelComposableLambda.FORM;
        new b_2(formLambda, -973605457, false);
    }
}
