package state

/** The data store each state.StateHolder creates with itself; no caller reads a member of it. */
class ScaffoldDefaults
