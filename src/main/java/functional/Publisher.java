/*
 * Marker interface with no methods beyond FunctionBase's; it adds no behaviour.
 */
package functional;

import core.FunctionBase;

public interface Publisher extends FunctionBase {
}
