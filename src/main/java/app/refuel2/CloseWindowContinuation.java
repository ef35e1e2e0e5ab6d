/*
 * Continuation for SimpleRefuelControllerImpl.closeWindow. On resume it stores the incoming result
 * and sets the top bit of label, so a label of 1 becomes 0x80000001, that is -2147483647.
 */
package app.refuel2;

public final class CloseWindowContinuation extends t8.c_2 {
    public boolean flagHeld;
    public int label;
    public final SimpleRefuelControllerImpl owner;
    public Object result;
    public int savedInt;

    public CloseWindowContinuation(SimpleRefuelControllerImpl simpleRefuelControllerImpl, t8.c_2 continuation) {
        super(continuation);
        this.owner = simpleRefuelControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // Whatever the first call received, the resumed call always gets null, 0, 0 and false.
        return this.owner.closeWindow(null, 0, 0, false, this);
    }
}
