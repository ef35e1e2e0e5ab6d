package app.device;

import java.util.HashMap;
import java.util.Map;

/**
 * The fingerprint SDK's chain of producers, declared in no first-commit file: written from
 * ServiceContext's use, which takes one from the ProviderHolder's chainStepProvider and puts its bindings
 * (each producer by its class) into it.
 */
public final class ChainStep {
    public final Map bindings = new HashMap();
}
