// Gap: J0.l0_2, a class under R8's name that no jar holds, so this program's own. app/theme/DefaultLocalValues.java:6
// builds one from a singleton factory and no file reads it, so it only keeps that factory.
package J0

class l0_2(@JvmField val factory: Any?)
