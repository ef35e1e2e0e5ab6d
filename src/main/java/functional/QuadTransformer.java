/*
 * Function type whose invoke takes four untyped arguments and returns an untyped result.
 */
package functional;

import core.FunctionBase;

public interface QuadTransformer extends FunctionBase {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
