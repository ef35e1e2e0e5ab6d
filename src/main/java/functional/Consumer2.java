/*
 * Marker interface that adds no methods to FunctionBase; its contract is FunctionBase alone.
 */
package functional;

import core.FunctionBase;

public interface Consumer2 extends FunctionBase {
}
