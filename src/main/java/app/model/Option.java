/*
 * Marker interface that adds no members to OptionHolder.
 */
package app.model;

import app.holder2.OptionHolder;

public interface Option extends OptionHolder {

}
