package config

/** The config that SerializationAdapter's ResultFactory role wraps (app/settings3/SerializationAdapter.kt:56); no member of it is read. */
class ConfigHolder
