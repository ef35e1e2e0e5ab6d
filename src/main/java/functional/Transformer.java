/*
 * Function type whose invoke takes one untyped argument and returns an untyped result.
 */
package functional;

import core.FunctionBase;

public interface Transformer extends FunctionBase {
    Object invoke(Object argument);
}
