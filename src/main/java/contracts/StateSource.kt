package contracts

/** What state.StateHolder is handed on as; no caller reads a member of it. */
interface StateSource
