/*
 * Marker interface adding no methods; it relies on FunctionBase for its whole contract.
 */
package functional;

import core.FunctionBase;

public interface Converter extends FunctionBase {
}
