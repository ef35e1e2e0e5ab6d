package spay.payment;

/** The bank-pay SDK's configuration use case, as ComponentProvider hands it out (its default kind). */
public class ConfigUseCase {
}
