/*
 * Registers Kotlin support on a mapper's setup state. The constructor stores fixed settings, and
 * setupModule rewrites the owner's deserializer factory, its serializer factory and both
 * annotation inspector chains. Each rewrite reads the current factory or config from the owner,
 * builds new settings from the old ones with one array or inspector replaced, and writes a
 * replacement back, so each later step sees the earlier ones. One DeserializationCache, sized by
 * cacheSize, is created per setup call and shared by the FeatureConfig, the Kotlin inspector and
 * the names inspector. Setup stops with an exception when annotations are turned off on the
 * serialization config.
 */
package app.ui.helpers;

import androidx.appcompat.widget.m1_2;
import androidx.fragment.app.G0_2;

import caching.DeserializationCache;

import collections.DecoderTables;

import deser.ContextHolder;
import deser.DeserializerFactory;

import factoryconfig.BaseSettings;
import factoryconfig.DeserializerFactorySettings;
import factoryconfig.SerializerFactorySettings;

import introspect.CompositeFilter;

import kotlintypes.KotlinAnnotations;
import kotlintypes.KotlinDeserializers;
import kotlintypes.KotlinSerializers;
import kotlintypes.KotlinTypeInfo;

import lookup.ConnectionValidator;

import mapping.AnnotationInspector;
import mapping.CanTraceRunningState;
import mapping.CanTraceState;
import mapping.DeserializationSettings;
import mapping.MapperOption;
import mapping.SerializationSettings;

import modules.SimpleModuleBase;

import ser.SerializerBuilder;
import ser.SerializerSource;

import support.SingletonSupportUtils;

public final class KotlinModule extends SimpleModuleBase {
    /**
     * Fixed at 512 by the constructor rather than taken as an argument; it sizes the cache built
     * in each setupModule call.
     */
    public final int cacheSize;
    public final boolean nullToEmptyCollection;
    public final boolean nullToEmptyMap;
    public final boolean nullIsSameAsDefault;
    /**
     * Kept as an int and mapped through SingletonSupportUtils.ordinal in setupModule; only an
     * ordinal of 1 adds the singleton modifier.
     */
    public final int singletonSupport;
    public final boolean strictNullChecks;
    /**
     * Shared instance handed to the names inspector together with the cache.
     */
    public final DecoderTables sentinels;

    public KotlinModule(boolean nullToEmptyCollection, boolean nullToEmptyMap, boolean nullIsSameAsDefault, int singletonSupport, boolean strictNullChecks) {
        G0_2.s(singletonSupport, "singletonSupport");
        // The module name is this class's fully qualified name, and the version is read from
        // ModuleVersionHolder, whose static initialiser runs the first time that field is touched.
        super(KotlinModule.class.getName(), ModuleVersionHolder.moduleVersion);
        this.cacheSize = 512;
        this.nullToEmptyCollection = nullToEmptyCollection;
        this.nullToEmptyMap = nullToEmptyMap;
        this.nullIsSameAsDefault = nullIsSameAsDefault;
        this.singletonSupport = singletonSupport;
        this.strictNullChecks = strictNullChecks;
        this.sentinels = DecoderTables.instance;
    }

    /**
     * Calls the superclass setup first, then changes fields of canTraceState one after another;
     * the order of the blocks matters because each one reads what the block before it wrote.
     */
    @Override
    public final void setupModule(CanTraceRunningState canTraceRunningState) {
        super.setupModule(canTraceRunningState);
        CanTraceState canTraceState = canTraceRunningState.owner;
        // Only the serialization config is checked; throwing here ends setup before any factory or
        // inspector has been replaced.
        if (!canTraceState.serializationConfig.isEnabled(MapperOption.USE_ANNOTATIONS)) {
            throw new IllegalStateException("The Jackson Kotlin module requires USE_ANNOTATIONS to be true or it cannot function");
        }
        // A new cache per call means that two mappers set up with the same module instance each
        // get their own cache.
        DeserializationCache deserializationCache = new DeserializationCache(this.cacheSize);
        FeatureConfig featureConfig = new FeatureConfig(deserializationCache, this.nullToEmptyCollection, this.nullToEmptyMap, this.nullIsSameAsDefault, this.strictNullChecks);

        // Appends the value instantiators to the deserializer factory.
        DeserializerFactory instantiatorFactory = canTraceState.deserializationContext.factory;
        // Every other settings array is carried over as it stands, so only the instantiators
        // differ in the new settings.
        DeserializerFactorySettings instantiatorSettings = instantiatorFactory.settings;
        FeatureConfig[] instantiators = (FeatureConfig[]) m1_2.h(instantiatorSettings.instantiators, featureConfig);
        DeserializerFactory withInstantiators = instantiatorFactory.withSettings(new DeserializerFactorySettings(instantiatorSettings.deserializers, instantiatorSettings.keyDeserializers, instantiatorSettings.modifiers, instantiatorSettings.typeResolvers, instantiators));
        // The context is rebuilt around the new factory; the later blocks read the factory back
        // from this replaced context, so they must come after this step.
        canTraceState.deserializationContext = new ContextHolder(canTraceState.deserializationContext, withInstantiators);

        // With an ordinal of 1 the singleton modifier goes into the modifiers array; any other
        // ordinal leaves the modifiers untouched.
        if (SingletonSupportUtils.ordinal(this.singletonSupport) == 1) {
            ScaffoldDefaults singletonModifier = ScaffoldDefaults.instance;
            // Read again rather than reusing instantiatorFactory; building on the older factory
            // would drop the instantiators just added when the context is replaced.
            DeserializerFactory modifierFactory = canTraceState.deserializationContext.factory;
            DeserializerFactorySettings modifierSettings = modifierFactory.settings;
            ScaffoldDefaults[] modifiers = (ScaffoldDefaults[]) m1_2.h(modifierSettings.modifiers, singletonModifier);
            DeserializerFactory withModifiers = modifierFactory.withSettings(new DeserializerFactorySettings(modifierSettings.deserializers, modifierSettings.keyDeserializers, modifiers, modifierSettings.typeResolvers, modifierSettings.instantiators));
            canTraceState.deserializationContext = new ContextHolder(canTraceState.deserializationContext, withModifiers);
        }

        // The Kotlin introspector goes before any already set.
        AnnotationInspector kotlinInspector = new EmailEnterContent(canTraceRunningState, deserializationCache, this.nullToEmptyCollection, this.nullToEmptyMap);
        DeserializationSettings deserializationConfig = canTraceState.deserializationConfig;
        BaseSettings deserializationBase = deserializationConfig.base;
        AnnotationInspector deserializationInspector = deserializationBase.annotationInspector;
        // When no inspector is set yet, the Kotlin inspector is used on its own rather than
        // wrapped in a composite with a null member.
        canTraceState.deserializationConfig = (DeserializationSettings) deserializationConfig.withBase(deserializationBase.withAnnotationInspector(deserializationInspector == null ? kotlinInspector : new CompositeFilter(kotlinInspector, deserializationInspector)));
        SerializationSettings serializationConfig = canTraceState.serializationConfig;
        BaseSettings serializationBase = serializationConfig.base;
        AnnotationInspector serializationInspector = serializationBase.annotationInspector;
        // Same placement as for deserialization, written with the condition inverted; both configs
        // end up holding the same Kotlin inspector instance.
        canTraceState.serializationConfig = (SerializationSettings) serializationConfig.withBase(serializationBase.withAnnotationInspector(serializationInspector != null ? new CompositeFilter(kotlinInspector, serializationInspector) : kotlinInspector));

        // The names introspector goes after any already set.
        AnnotationInspector namesInspector = new DashboardFragment(this, deserializationCache, this.sentinels);
        // Reads the config rebuilt just above, so the composite formed here wraps the inspector
        // that already contains the Kotlin one.
        DeserializationSettings namesDeserializationConfig = canTraceState.deserializationConfig;
        BaseSettings namesDeserializationBase = namesDeserializationConfig.base;
        AnnotationInspector namesDeserializationInspector = namesDeserializationBase.annotationInspector;
        // Example: with an existing inspector A, the result is composite(composite(Kotlin, A),
        // names); with no inspector set, it is composite(Kotlin, names).
        canTraceState.deserializationConfig = (DeserializationSettings) namesDeserializationConfig.withBase(namesDeserializationBase.withAnnotationInspector(namesDeserializationInspector == null ? namesInspector : new CompositeFilter(namesDeserializationInspector, namesInspector)));
        SerializationSettings namesSerializationConfig = canTraceState.serializationConfig;
        BaseSettings namesSerializationBase = namesSerializationConfig.base;
        AnnotationInspector namesSerializationInspector = namesSerializationBase.annotationInspector;
        canTraceState.serializationConfig = (SerializationSettings) namesSerializationConfig.withBase(namesSerializationBase.withAnnotationInspector(namesSerializationInspector != null ? new CompositeFilter(namesSerializationInspector, namesInspector) : namesInspector));

        canTraceRunningState.addDeserializers(new ModuleDeserializers());

        // Appends the key deserializers to the deserializer factory.
        ConnectionValidator keyDeserializer = CheckState.instance;
        // Fetched after the instantiator and modifier updates, so the key deserializers are added
        // to the latest factory and both earlier changes are kept.
        DeserializerFactory keyFactory = canTraceState.deserializationContext.factory;
        DeserializerFactorySettings keySettings = keyFactory.settings;
        ConnectionValidator[] keyDeserializers = (ConnectionValidator[]) m1_2.h(keySettings.keyDeserializers, keyDeserializer);
        DeserializerFactory withKeyDeserializers = keyFactory.withSettings(new DeserializerFactorySettings(keySettings.deserializers, keyDeserializers, keySettings.modifiers, keySettings.typeResolvers, keySettings.instantiators));
        canTraceState.deserializationContext = new ContextHolder(canTraceState.deserializationContext, withKeyDeserializers);

        canTraceRunningState.addSerializers(new CoroutineScope(1));

        // Appends the key serializers to the serializer factory.
        CoroutineScope keySerializer = new CoroutineScope(0);
        // The serializer factory sits in its own field of the owner, so this update does not
        // depend on the deserializer context changes above.
        SerializerBuilder serializerFactory = canTraceState.serializerFactory;
        SerializerFactorySettings serializerSettings = serializerFactory.settings;
        SerializerSource[] keySerializers = (SerializerSource[]) m1_2.h(serializerSettings.keySerializers, keySerializer);
        // Serializers and modifiers are passed through unchanged; only the key serializer array is
        // replaced.
        SerializerFactorySettings newSerializerSettings = new SerializerFactorySettings(serializerSettings.serializers, keySerializers, serializerSettings.modifiers);
        canTraceState.serializerFactory = serializerFactory.settings != newSerializerSettings ? new SerializerBuilder(newSerializerSettings) : serializerFactory;

        // These four mix-ins are registered last, after every factory and inspector update.
        canTraceRunningState.addMixIn(KotlinSerializers.class);
        canTraceRunningState.addMixIn(KotlinDeserializers.class);
        canTraceRunningState.addMixIn(KotlinAnnotations.class);
        canTraceRunningState.addMixIn(KotlinTypeInfo.class);
    }
}
