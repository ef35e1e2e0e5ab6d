/*
 * Mutable holder for an argument array and a Target, with no behavior.
 */
package app.holder;

import app.payload.Target;

public final class PayloadHolder {
    public Object[] args;
    public Target target;
}
