package list

/** The state that allapps.Defaults builds once, when the class loads, for every user of it. */
class SharedState(val size: Int)
