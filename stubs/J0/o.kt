// Gap: J0.o, a class under R8's name that no jar holds, so this program's own. app/theme/DefaultLocalValues.java:5
// builds one from a singleton factory and no file reads it, so it only keeps that factory.
package J0

class o(@JvmField val factory: Any?)
