/*
 * Marker interface adding no methods to FunctionBase, which it extends.
 */
package functional;

import core.FunctionBase;

public interface Resolver extends FunctionBase {
}
