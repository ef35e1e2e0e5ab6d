/*
 * Marker interface with no members of its own, built only on FunctionBase.
 */
package functional;

import core.FunctionBase;

public interface Reducer extends FunctionBase {
}
