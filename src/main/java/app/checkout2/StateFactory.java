package app.checkout2;

import app.payment.EvtaTiaData;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke call returns a new EvtaTiaData.
 */
public final class StateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new EvtaTiaData();
    }
}
