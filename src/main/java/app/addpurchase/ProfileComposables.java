package app.addpurchase;

public abstract class ProfileComposables {
    /**
     * A single wrapper for the order id hint, built once when the class loads.
     */
    public static final h0.b_2 lambda;

    static {
        OrderIdHintContent content = OrderIdHintContent.instance;
        // Composable group key of the order id hint lambda
        lambda = new h0.b_2(content, 984610272, false);
    }
}
