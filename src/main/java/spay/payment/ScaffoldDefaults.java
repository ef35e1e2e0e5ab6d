package spay.payment;

public interface ScaffoldDefaults {
    /**
     * Interface fields are implicitly static final. This one is read once, when the interface
     * initialises.
     */
    SpayConverter formConverter = SpayConverter.formConverter;
}
