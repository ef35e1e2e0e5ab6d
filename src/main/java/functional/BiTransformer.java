/*
 * Function type whose invoke takes two untyped arguments and returns an untyped result.
 */
package functional;

import core.FunctionBase;

public interface BiTransformer extends FunctionBase {
    Object invoke(Object first, Object second);
}
