/*
 * Callbacks for a report: a warning with a link, detail entries, and completion.
 */
package app.reporting;

public interface ReportListener {
    void onWarning(String link);

    void onDetail(String info, String entity);

    void onDone();
}
