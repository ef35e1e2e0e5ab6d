/*
 * Marker interface adding no methods; its whole contract comes from FunctionBase.
 */
package functional;

import core.FunctionBase;

public interface Loader extends FunctionBase {
}
