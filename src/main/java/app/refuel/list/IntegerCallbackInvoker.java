package app.refuel.list;

import fuel.RefuelRecord;

import kotlin.jvm.functions.Function0;

import n8.D_2;

/**
 * A Function0 that hands the record's id to a one-argument callback.
 */
public final class IntegerCallbackInvoker implements Function0{
    public final int index;
    public final B8.j_2 callback;
    public final RefuelRecord record;

    public IntegerCallbackInvoker(B8.j_2 callback, RefuelRecord record, int index){
        this.index = index;
        this.callback = callback;
        this.record = record;
    }


    @Override
    public final Object invoke () {
        // Both branches pass record.id to callback, so index does not change the behaviour.
        switch(this.index) {
            case 0: {
                Integer id = this.record.id;
                this.callback.invoke(id);
                return D_2.a;
            }
            default: {
                Integer id = this.record.id;
                this.callback.invoke(id);
                return D_2.a;
            }
        }
    }

}
