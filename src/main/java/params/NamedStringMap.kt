package params

/** A name with its string map, as app/listener/DeviceInfo2's kind 25 reads them back. */
class NamedStringMap(val name: String, val values: Map<String, String>)
