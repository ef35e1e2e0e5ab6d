/*
 * Base checked exception carrying a string code and a numeric errorCode, which defaultValueFor
 * turns into a fallback value for a given parameter type.
 */
package app.device;

import java.io.Serializable;

import bytes.ProtoRuntimeException;
import zone.bi.mobile.fingerprint.api.ParameterType;
import zone.bi.mobile.fingerprint.api.serialize.model.CompositeValue;
import zone.bi.mobile.fingerprint.api.serialize.model.StructuredValue;

public abstract class ApiException extends Exception {
	public final int errorCode;
	public final String code;

	public ApiException(final String message, final String code, final int errorCode) {
		super(message);
		this.code = code;
		this.errorCode = errorCode;
	}

	/**
	 * Picks the fallback by exact class match on the parameter's value class, so a subclass of a
	 * listed type falls through to the throw; for example a String parameter yields code and an
	 * Integer one yields errorCode.
	 */
	public final Serializable defaultValueFor(final ParameterType parameterType) {
		final Class<?> valueClass = parameterType.valueClass;
		if (valueClass == String.class) {
			return this.code;
		}
		if (valueClass == Integer.class) {
			return this.errorCode;
		}
		if (valueClass == Boolean.class) {
			return false;
		}
		if (valueClass == StructuredValue.class) {
			return new StructuredValue();
		}
		if (valueClass == CompositeValue.class) {
			return new CompositeValue();
		}
		throw new ProtoRuntimeException("Unsupported valueClass: " + valueClass.getCanonicalName());
	}

	/**
	 * With only a cause there is no known code, so code is empty and errorCode is -1, which
	 * defaultValueFor then returns for String and Integer parameters.
	 */
	public ApiException(final String message, final Throwable cause) {
		super(message, cause);
		this.code = "";
		this.errorCode = -1;
	}
}
