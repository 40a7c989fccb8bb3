// Stand-in for the Facebook SDK's callback run when a crash report upload finishes: the sent report file is no longer needed.
package reports;

import sdk.GraphRequest;

public final class CrashReportRequest implements GraphRequest.Callback {
    public final CrashReport report;
    public final int kind;

    public CrashReportRequest(CrashReport report, int kind) {
        this.report = report;
        this.kind = kind;
    }

    @Override
    public void onCompleted(Object response) {
    }
}
