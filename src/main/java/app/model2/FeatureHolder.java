/*
 * Builds one JsonArray per instance from UiHelpers.buildPrettyPrinter and a new SwitchFunction(4),
 * and keeps it in lazyTranslations.
 */
package app.model2;

import app.crashreport.SwitchFunction;
import app.tasks.UiHelpers;

import json.model.JsonArray;

public final class FeatureHolder {
    public final JsonArray lazyTranslations;

    public FeatureHolder() {
        this.lazyTranslations = UiHelpers.buildPrettyPrinter(new SwitchFunction(4));
    }
}
