/*
 * Wraps an integer id by passing it to the IndexedObject base class.
 */
package app.device;

import common.IndexedObject;

public final class TypedSource extends IndexedObject
{
    public TypedSource(int id)
    {
        super(id);
    }
}
