package app.ui3

/** The state value that account.delete.StateSetterAction's kind 12 puts in its holder. */
enum class SourceType { SOURCE }
