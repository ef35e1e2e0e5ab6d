/*
 * Holds the resume state for SelectedPageIndex.awaitValue. invokeSuspend records the delivered
 * result, sets the top bit of suspendFlags, and calls awaitValue again with itself so that the
 * method continues.
 */
package app.prefs;

public final class ResumeContinuation extends t8.c_2 {

    public int suspendFlags;

    public Object result;

    public SelectedPageIndex owner;
    public final SelectedPageIndex owner1;

    public ResumeContinuation(SelectedPageIndex pageIndex, t8.c_2 completion) {
        super(completion);
        owner1 = pageIndex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        suspendFlags = suspendFlags | 0x80000000;
        return owner1.awaitValue(null, this);
    }
}
