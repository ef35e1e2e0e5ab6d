/*
 * Delays a call to callback with the id of one refuel record, so a zero-argument handler can be
 * made for each record. Both branches of index do the same thing.
 */
package app.refuel.list;

import fuel.RefuelRecord;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class IntegerCallbackInvoker implements Function0{
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final RefuelRecord record;

    public IntegerCallbackInvoker(kotlin.jvm.functions.Function1 callback, RefuelRecord record, int index){
        this.index = index;
        this.callback = callback;
        this.record = record;
    }


    @Override
    public final Object invoke () {
        switch(this.index) {
            case 0: {
                // The id is read when invoke runs, not when the object is built.
                Integer id = this.record.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                Integer id = this.record.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }

}
