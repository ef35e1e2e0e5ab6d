/*
 * Groups a qualifier list, type information and an annotation holder into one immutable record;
 * the constructor stores each argument as given, nulls included.
 */
package app.jvm.signature;

import device.DeviceInfo2;

import typeinfo.TypeInfo;

import collections.QualifierList;

public final class TypeBundle {
    public final QualifierList qualifiers;
    public final TypeInfo typeInfo;
    public final DeviceInfo2 annotations;

    public TypeBundle(QualifierList qualifierList, TypeInfo typeInfo, DeviceInfo2 deviceInfo2) {
        this.qualifiers = qualifierList;
        this.typeInfo = typeInfo;
        this.annotations = deviceInfo2;
    }
}
