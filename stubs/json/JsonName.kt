// Gap: json.JsonName, a serial-name annotation under the SDK's shrunk package that no jar holds; app/device/SimSlot.java
// puts it on its enum constants with one string (@JsonName("Primary")), so it takes that one value.
package json

@Target(AnnotationTarget.FIELD)
annotation class JsonName(val value: String)
