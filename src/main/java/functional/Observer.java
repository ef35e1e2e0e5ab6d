/*
 * Marker interface adding no methods to FunctionBase; the contract is inherited.
 */
package functional;

import core.FunctionBase;

public interface Observer extends FunctionBase {
}
