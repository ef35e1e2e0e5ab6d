/*
 * Function type taking three untyped arguments through apply rather than invoke.
 */
package functional;

import core.FunctionBase;

public interface TriTransformer extends FunctionBase {
    Object apply(Object first, Object second, Object third);
}
