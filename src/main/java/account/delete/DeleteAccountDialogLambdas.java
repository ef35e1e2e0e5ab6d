/*
 * Wraps the dialog's two buttons, title and text as Compose lambdas. Each has its own fixed key
 * and is created with tracked set to false, around a shared BiTransformer instance from
 * DialogButtonContent or DeleteAccountDialogContent.
 */
package account.delete;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DeleteAccountDialogLambdas {

    public static final ComposableLambda primaryFirstSlot = ComposableLambdaKt.composableLambdaInstance(-1496390159, false, DialogButtonContent.okButton);

    public static final ComposableLambda primarySecondSlot = ComposableLambdaKt.composableLambdaInstance(1013173875, false, DialogButtonContent.cancelButton);

    public static final ComposableLambda titleSlot = ComposableLambdaKt.composableLambdaInstance(1293627141, false, DeleteAccountDialogContent.titleInstance);

    public static final ComposableLambda textSlot = ComposableLambdaKt.composableLambdaInstance(-1746558138, false, DeleteAccountDialogContent.textInstance);
}
