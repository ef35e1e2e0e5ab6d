/*
 * Chooses one of three encoded string constants once, at class load, by the region code that
 * AmountFormatter.getRegion returns for the default region, and exposes it as VALUE. Codes 0 to 6
 * are handled; any other code throws NoWhenBranchMatchedException and class initialisation fails.
 */
package spay.payment;

import kotlin.NoWhenBranchMatchedException;

public abstract class EnvironmentValue {
    public static final String VALUE;

    static {
        String str;
        switch (AmountFormatter.getRegion(AmountFormatter.DEFAULT_REGION)) {
            case 1:
                str = "aHR0cHM6Ly9pZC1wc2kuc2Jlci5ydS8=";
                break;
            case 2:
            case 3:
            case 4:
                str = "aHR0cHM6Ly9pZC1pZnQuc2Jlci5ydS8=";
                break;
            case 0:
            case 5:
            case 6:
                str = "aHR0cHM6Ly9pZC5zYmVyLnJ1Lw==";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        VALUE = str;
    }
}
