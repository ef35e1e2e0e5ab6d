/*
 * Marker interface adding no methods; it simply extends FunctionBase.
 */
package functional;

import core.FunctionBase;

public interface Receiver extends FunctionBase {
}
