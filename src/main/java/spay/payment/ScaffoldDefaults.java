package spay.payment;

/**
 * Interface exposing SpayConverter.formConverter to every implementer as a static constant.
 */
public interface ScaffoldDefaults extends PreferenceKeyLookup {
    SpayConverter formConverter = SpayConverter.formConverter;
}
