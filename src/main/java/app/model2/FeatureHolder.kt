package app.model2

import javax.inject.Inject
import kotlinx.serialization.json.Json

/**
 * The JSON codec of block configs (the custom_page_block.config_json column). Unknown keys are
 * skipped so a config written by a newer version still reads, and defaults are written so a
 * stored config does not change meaning when a default changes.
 */
class FeatureHolder @Inject constructor() {
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
