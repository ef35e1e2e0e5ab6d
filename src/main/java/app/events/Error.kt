/*
 * Error result that holds only a message string; two instances are equal when their messages
 * match.
 */
package app.events

data class Error(val message: String) : ErrorResult
