package app.state;

import names.QualifiedName;

public abstract class ClassNames {

    public static final QualifiedName classType;

    static {
        // Name of java.lang.Class, created once when the class loads.
        classType = new QualifiedName("java.lang.Class");
    }
}
