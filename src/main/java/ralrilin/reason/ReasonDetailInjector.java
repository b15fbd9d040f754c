/*
 * Sets the reason detail fragment's dependencies by plain field assignment: injectPresenter stores
 * the RalriLinView in controller, and injectView stores the ReasonDetailView in presenter.
 */
package ralrilin.reason;

import app.ralrilin.di.RalriLinView;
import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailFragment;

public final class ReasonDetailInjector {

    public static void injectPresenter(RalriLinReasonDetailFragment fragment, RalriLinView controller) {
        fragment.controller = controller;
    }

    public static void injectView(RalriLinReasonDetailFragment fragment, ReasonDetailView presenter) {
        fragment.presenter = presenter;
    }

}
