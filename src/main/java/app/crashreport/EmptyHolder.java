/*
 * Declares a final class with no members, state or behaviour.
 */
package app.crashreport;

public final class EmptyHolder {
}
