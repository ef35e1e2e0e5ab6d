/*
 * Marker interface that declares nothing and extends FunctionBase only.
 */
package functional;

import core.FunctionBase;

public interface Producer extends FunctionBase {
}
