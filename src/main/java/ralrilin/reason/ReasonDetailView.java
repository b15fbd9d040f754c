/*
 * Presenter contract for the reason detail screen: it supplies the reason description and accepts
 * intents.
 */
package ralrilin.reason;

import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailIntent;

import app.styleable.MvpView;

public interface ReasonDetailView extends MvpView<ReasonDetailUi> {

    String getReasonDescription();

    void sendIntent(ReasonDetailIntent intent);

}
