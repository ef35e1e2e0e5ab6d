/*
 * Marker interface with no members, whose contract comes entirely from FunctionBase.
 */
package functional;

import core.FunctionBase;

public interface Mapper extends FunctionBase {
}
