/*
 * Deferred computation that produces a coordinator snapshot from a device query and an updated
 * state. When invoked, it resolves the current profile and copies the stored state with that
 * profile's product info. It then copies the result again with the capability flag's value and
 * passes it, with the query, to the coordinator's snapshot.
 */
package app.state;

import app.composables.CoordinatorState;
import app.composables.ViewModelFactoryArgs;

import device.DeviceInfo2;
import device.ProfileBrand;

import flags.FlagResolver;

import kotlin.jvm.functions.Function0;

import resolver.DispatcherResolver;
import resolver.ProductInfo;

public final class SnapshotTask implements Function0 {

    public final FlagResolver config;

    public final ViewModelFactoryArgs source;

    public final DeviceInfo2 query;
    public final EmailEnterEffectHandler options;
    public final DispatcherResolver resolver;

    public SnapshotTask(ViewModelFactoryArgs factory, DeviceInfo2 query, EmailEnterEffectHandler state, DispatcherResolver profileDispatcherResolver, FlagResolver capabilityFlagResolver) {
        this.source = factory;
        this.query = query;
        this.options = state;
        this.resolver = profileDispatcherResolver;
        this.config = capabilityFlagResolver;
    }

    @Override
    public final Object invoke() {
        // The coordinator is read from the factory arguments at invoke time, not in the
        // constructor.
        CoordinatorState source = (CoordinatorState) this.source.coordinator;
        EmailEnterEffectHandler state = this.options;
        DispatcherResolver dispatcherResolver = this.resolver;
        FlagResolver flagResolver = this.config;
        ProfileBrand profileBrand = dispatcherResolver.resolveProfile();
        // A null profile leaves productInfo null, and that null goes into the first copy.
        ProductInfo productInfo = null;
        if (profileBrand != null) {
            productInfo = profileBrand.productInfo();
        }
        EmailEnterEffectHandler effectHandler = EmailEnterEffectHandler.copy(state, null, false, null, productInfo, 31);
        DeviceInfo2 spec2 = this.query;
        boolean isFlagEnabled = flagResolver.isEnabled() ? true : false;
        // The second copy starts from the first, so its result carries both the product info and
        // the flag value.
        EmailEnterEffectHandler stateWithFlag = EmailEnterEffectHandler.copy(effectHandler, null, isFlagEnabled, null, null, 59);
        return source.snapshot(spec2, stateWithFlag);
    }
}
