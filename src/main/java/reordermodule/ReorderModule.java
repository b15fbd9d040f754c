package reordermodule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selridex.reorder.controller.BaseReorderActivity;
import com.selridex.reorder.ui.ReorderAdapter;
import com.selridex.reorder.ui.ReorderPresentationImp;
import com.selridex.reorder.ui.ReorderView;

/**
 * Holds the reorder screen being built; its list view reports moves and the close tap back to that
 * screen.
 */
public class ReorderModule {
    private final BaseReorderActivity activity;

    public ReorderModule(BaseReorderActivity activity) {
        this.activity = activity;
    }

    public ReorderView providePresentation() {
        return new ReorderPresentationImp(activity, new LinearLayoutManager(activity), new ReorderAdapter());
    }
}
