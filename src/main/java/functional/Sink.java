/*
 * Marker interface declaring nothing, so its contract is FunctionBase alone.
 */
package functional;

import core.FunctionBase;

public interface Sink extends FunctionBase {
}
