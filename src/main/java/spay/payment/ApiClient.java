package spay.payment;

/** The bank-pay SDK's API client, as ComponentProvider hands it out (kind 1); no built file calls into it. */
public class ApiClient {
}
