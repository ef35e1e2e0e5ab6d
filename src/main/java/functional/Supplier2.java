/*
 * Marker interface adding no methods; it carries FunctionBase's contract only.
 */
package functional;

import core.FunctionBase;

public interface Supplier2 extends FunctionBase {
}
