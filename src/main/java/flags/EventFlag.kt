package flags

/**
 * Abilities of the user's car that a screen offers only when the car reports them; the CAN data
 * indicator lists its exhaust-flap entry only under [EXHAUST_CONTROL].
 */
enum class EventFlag {
    EXHAUST_CONTROL,
}
