/*
 * ArrayList whose lookup and removal by object accept only TypeRef arguments. For anything else,
 * contains and remove return false and indexOf and lastIndexOf return -1 without searching.
 * TypeRef arguments go to the normal ArrayList search.
 */
package collections;

import java.util.ArrayList;

import quadalor.TypeRef;

public final class TypedArrayList extends ArrayList implements CanTraceCommand {
    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when the list holds null
        // elements, and the other three methods behave the same way.
        if (!(obj instanceof TypeRef)) {
            return false;
        }
        return super.contains((TypeRef) obj);
    }

    @Override // java.util.ArrayList, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof TypeRef)) {
            return -1;
        }
        return super.indexOf((TypeRef) obj);
    }

    @Override // java.util.ArrayList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof TypeRef)) {
            return -1;
        }
        return super.lastIndexOf((TypeRef) obj);
    }

    /**
     * Only remove(Object) is filtered; remove(int) by position keeps its ArrayList behaviour.
     */
    @Override // java.util.ArrayList, java.util.List
    public final boolean remove(Object obj) {
        if (!(obj instanceof TypeRef)) {
            return false;
        }
        return super.remove((TypeRef) obj);
    }

    public TypedArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
