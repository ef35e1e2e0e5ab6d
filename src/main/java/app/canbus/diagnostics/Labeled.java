/*
 * Declares one method that returns a label string for implementers.
 */
package app.canbus.diagnostics;

public interface Labeled {

    String getLabel();

}
