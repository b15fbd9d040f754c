package injection;

import com.selridex.feature.ralrilin.parent.RalriLinActivity;

/** Fills the change-of-journey host's fields. */
public interface ChangeOfJourneyComponent {
    void inject(RalriLinActivity activity);
}
