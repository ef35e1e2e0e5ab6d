/*
 * Field-less holder whose instances all equal one another and share one constant hash code. Its
 * toString always returns the same fixed text naming key and shopId.
 */
package app.payment;

/** Параметры для EvtaTia. */
public final class EvtaTiaData {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof EvtaTiaData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -162364850;
    }

    @Override
    public final String toString() {
        return "EvtaTiaData(key=EVTATIA_SECRET_KEY, shopId=EVTATIA_SHOP_ID)";
    }
}
