/*
 * Continuation state for DescriptorRegistry.filterAsync. Besides the result and the label, it has
 * fields for a collection, an iterator and a current element.
 */
package app.descriptors;

import continuations.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Collection collected;
    public Iterator iterator;
    public Object current;
    public final DescriptorRegistry owner;

    public ResolveContinuation(DescriptorRegistry descriptorRegistry, ContinuationImpl completion) {
        super(completion);
        this.owner = descriptorRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is set on label and the low bits are kept before filterAsync is entered
        // again with this object.
        label |= Integer.MIN_VALUE;
        return owner.filterAsync(this);
    }
}
