/*
 * Marker interface adding nothing to FunctionBase; implementers get only that contract.
 */
package functional;

import core.FunctionBase;

public interface Emitter extends FunctionBase {
}
