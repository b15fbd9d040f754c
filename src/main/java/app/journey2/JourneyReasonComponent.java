/*
 * Declares field injection into the reason fragment by the component.
 */
package app.journey2;

import com.selridex.feature.ralrilin.reason.mvp.RalriLinReasonFragment;

public interface JourneyReasonComponent {
    void inject(RalriLinReasonFragment ralriLinReasonFragment);
}
