/*
 * Context wrapper that, at construction, builds a provider holder from a factory given this
 * context, takes a ChainStep from it, registers the holder in that step's bindings under
 * ProviderHolder.class, and keeps the step as chain.
 */
package app.device;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Collections;
import java.util.Map;

import app.di3.LazyProvider;
import inject.Providers;

public final class ServiceContext extends ContextWrapper implements Marker {
	public final ChainStep chain;

	public ServiceContext(final Context base) {
		super(base);
		final ValueWrapper producers = (ValueWrapper) LazyProvider.of(Providers.fromFactory(new FactorySupplier(this, 0))).get();
		final ChainStep returningProducer = (ChainStep) producers.value.chainStepProvider.get();
		final Map map = Collections.singletonMap(ProviderHolder.class, producers);
		returningProducer.bindings.putAll(map);
		chain = returningProducer;
	}
}
