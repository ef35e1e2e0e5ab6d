/*
 * Resumption frame for ItemsSyncManager.removeItem: invokeSuspend saves the resumed result, sets
 * the sign bit of label to mark a resumed call, and re-enters removeItem with a null first
 * argument and this frame.
 */
package ru.fp.sdk.corext;

public final class StateContinuation extends t8.c_2 {

    public ru.fp.sdk.corext.global.CallCapability context;

    public ItemsSyncManager receiver;

    public Object result;
    public int label;
    public final ItemsSyncManager this$0;

    public StateContinuation(ItemsSyncManager itemsSyncManager, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = itemsSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeItem(null, this);
    }

}
