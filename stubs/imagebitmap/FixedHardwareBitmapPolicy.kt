package imagebitmap

import coil.util.HardwareBitmapPolicies

/**
 * Stand-in for the shrunk coil.util.ImmutableHardwareBitmapService (coil-base 2.7.0, package-private):
 * hands on to it through coil.util.HardwareBitmapPolicies.fixed(allowHardware). The second argument is
 * R8's default-argument mask; the real constructor has none.
 */
fun FixedHardwareBitmapPolicy(allowHardware: Boolean, mask: Int): Any = HardwareBitmapPolicies.fixed(allowHardware)
