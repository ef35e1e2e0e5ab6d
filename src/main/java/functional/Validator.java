/*
 * Marker interface with no methods, extending FunctionBase without adding anything.
 */
package functional;

import core.FunctionBase;

public interface Validator extends FunctionBase {
}
