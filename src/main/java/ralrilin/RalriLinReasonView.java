/*
 * View contract for the reason screen, covering the search request, progress, retry state and
 * messages, plus a confirm callback.
 */
package ralrilin;

import com.selridex.app.model.selvodor.RalriLinRequestWL;

import app.styleable.BaseView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface RalriLinReasonView extends BaseView {
    void showSearchRequest(RalriLinRequestWL searchRequest);

    void setProgressVisible(boolean visible);

    void setRetryEnabled(boolean enabled);

    void showMessage(String errorMessage);

    void onConfirm();

    /**
     * Takes the dialog texts plus two no-argument callbacks typed Function0<Unit>, which Kotlin
     * callers can pass as lambdas.
     */
    void showReasonDialog(
            String title,
            String step1,
            String step2,
            String amend,
            Function0<Unit> amendListener,
            Function0<Unit> doNotChangeListener,
            String doNotChange
    );
}
