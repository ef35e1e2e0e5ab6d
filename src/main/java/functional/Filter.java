/*
 * Marker interface with no methods of its own, extending FunctionBase only.
 */
package functional;

import core.FunctionBase;

public interface Filter extends FunctionBase {
}
