/*
 * Marker interface with no methods beyond those of FunctionBase, which it extends.
 */
package functional;

import core.FunctionBase;

public interface Dispatcher extends FunctionBase {
}
