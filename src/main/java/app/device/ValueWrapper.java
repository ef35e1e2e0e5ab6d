/*
 * Holds a ProviderHolder and returns that same object from get.
 */
package app.device;

public final class ValueWrapper implements ValueHolder
{
    public final ProviderHolder value;

    public ValueWrapper(ProviderHolder providerHolder)
    {
        value = providerHolder;
    }

    @Override
    public final Object get()
    {
        return value;
    }
}
