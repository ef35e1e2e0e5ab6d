package app.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The collectors' background tasks, an R8-merged Runnable declared in no first-commit file: written from
 * ApplicationMd5Source's use, kind 3, which it makes on a cache miss and runs on CollectorSource's
 * executor so that a later read finds the value: the MD5 digest of the application's APK, in hex, put in
 * the collector's cache. (Kind 2, SignalCollector's, is not written: that collector is still out.)
 */
public final class SourceTask implements CollectorResult {
    private final ApplicationMd5Source source;
    private final int kind;

    public SourceTask(ApplicationMd5Source source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            File apk = new File(source.context.getApplicationInfo().sourceDir);
            try (InputStream in = new FileInputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1)
                    digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest())
                hex.append(String.format("%02x", b));
            source.putCached(hex.toString());
        } catch (Exception e) {
            // no digest: the value stays uncached, and the next read submits another task
        }
    }
}
