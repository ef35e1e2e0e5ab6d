package constants

/** A class literal argument (app/classfile/ServiceAdapter.kt:390). */
class ClassLiteral(val className: String)
