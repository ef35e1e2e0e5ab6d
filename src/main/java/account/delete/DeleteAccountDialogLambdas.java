package account.delete;

/**
 * Built once at class load: the two button contents, then the dialog title and text.
 */
public abstract class DeleteAccountDialogLambdas {

    public static final h0.b_2 primaryFirstSlot = new h0.b_2(DialogButtonContent.okButton, -1496390159, false);

    public static final h0.b_2 primarySecondSlot = new h0.b_2(DialogButtonContent.cancelButton, 1013173875, false);

    public static final h0.b_2 titleSlot = new h0.b_2(DeleteAccountDialogContent.titleInstance, 1293627141, false);

    public static final h0.b_2 textSlot = new h0.b_2(DeleteAccountDialogContent.textInstance, -1746558138, false);
}
