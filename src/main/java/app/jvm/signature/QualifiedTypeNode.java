/*
 * Pairs a type's own qualifiers with those of its type arguments. When a label is given, it also
 * builds a flexible counterpart in which every qualifier map has gone through
 * QualifierMap.withDefinitelyNotNull. The counterpart gets a null label, so it has no counterpart
 * of its own and construction recurses only one level.
 */
package app.jvm.signature;

import java.util.ArrayList;
import java.util.Iterator;

import ListEncoder.CollectionSizesKt;

public final class QualifiedTypeNode {
    public final QualifierMap qualifiers;
    public final ArrayList typeArguments;
    public final String label;
    public final QualifiedTypeNode flexibleCounterpart;

    public QualifiedTypeNode(QualifierMap qualifierMap, ArrayList arrayList, String str) {
        QualifiedTypeNode qualifiedTypeNode;
        this.qualifiers = qualifierMap;
        this.typeArguments = arrayList;
        this.label = str;
        if (str != null) {
            QualifierMap qualifierMapWithDefinitelyNotNull = qualifierMap != null ? qualifierMap.withDefinitelyNotNull() : null;
            ArrayList arrayList2 = new ArrayList(CollectionSizesKt.sizeOrDefault(arrayList, 10));
            Iterator<QualifierMap> it = arrayList.iterator();
            while (it.hasNext()) {
                QualifierMap next = it.next();
                // Null entries stay null, so argument positions keep lining up with typeArguments.
                arrayList2.add(next != null ? next.withDefinitelyNotNull() : null);
            }
            qualifiedTypeNode = new QualifiedTypeNode(qualifierMapWithDefinitelyNotNull, arrayList2, null);
        } else {
            qualifiedTypeNode = null;
        }
        this.flexibleCounterpart = qualifiedTypeNode;
    }
}
