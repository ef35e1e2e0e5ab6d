/*
 * Immutable record of one process exit: an int reason code and status, two float memory figures, a
 * description and a trace hash string, each set once by the constructor.
 */
package app.config;

public final class ProcessExitInfo {
    public ProcessExitInfo(int reasonCode, int status, float pssKb, float rssKb, String description, String traceSha256) {
        this.reasonCode = reasonCode;
        this.status = status;
        this.pssKb = pssKb;
        this.rssKb = rssKb;
        this.description = description;
        this.traceSha256 = traceSha256;
    }

    public final int reasonCode;
    public final int status;
    public final float pssKb;
    public final float rssKb;
    public final String description;
    public final String traceSha256;
}
