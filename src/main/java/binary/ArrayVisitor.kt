package binary

/** Visits the elements of an array argument (app/classfile/ServiceAdapter.kt:236). */
interface ArrayVisitor
