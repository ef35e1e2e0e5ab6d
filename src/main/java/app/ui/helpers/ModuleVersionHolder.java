/*
 * Builds the module version once, when the class is first initialised, by splitting a fixed
 * version string and parsing up to three numeric parts with DashboardSender.
 */
package app.ui.helpers;

import versioning.Version;

import versionutil.DashboardSender;

public abstract class ModuleVersionHolder {
    public static final Version moduleVersion;

    static {
        int minor;
        int patch;
        String[] parts = DashboardSender.separator.split("2.13.5");
        String suffix = null;
        int major = DashboardSender.parseVersionPart(parts[0]);
        // Missing parts default to 0, a fourth part becomes the suffix, and any parts after that
        // are ignored.
        if (parts.length > 1) {
            minor = DashboardSender.parseVersionPart(parts[1]);
        } else {
            minor = 0;
        }
        if (parts.length > 2) {
            patch = DashboardSender.parseVersionPart(parts[2]);
        } else {
            patch = 0;
        }
        if (parts.length > 3) {
            suffix = parts[3];
        }
        moduleVersion = new Version(major, minor, patch, suffix, "com.fasterxml.jackson.module", "jackson-module-kotlin");
    }
}
