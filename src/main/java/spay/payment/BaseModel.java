/*
 * Base type with an optional name; the no-argument constructor leaves it null.
 */
package spay.payment;

public abstract class BaseModel {
    public final String name;

    public BaseModel() {
        this.name = null;
    }

    public BaseModel(String name) {
        this.name = name;
    }
}
