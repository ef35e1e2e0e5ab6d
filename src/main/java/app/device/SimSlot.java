/*
 * SIM slot choices whose JSON names are the same as the constant names.
 */
package app.device;

import json.JsonName;

public enum SimSlot {
    @JsonName("Primary")
    Primary,
    @JsonName("Secondary")
    Secondary,
    @JsonName("None")
    None,
}
