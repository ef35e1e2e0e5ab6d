/*
 * Declares an empty singleton object with no members or behavior.
 */
package session3

object SessionStoreDelegates
