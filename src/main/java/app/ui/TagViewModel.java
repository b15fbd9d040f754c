/*
 * Holds a String tag and a SingleLiveEvent of Integer, which live as long as the ViewModel and so
 * survive configuration changes. The event instance is created once and never replaced.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import app.selvodor.view.SingleLiveEvent;

public final class TagViewModel extends ViewModel {

    private final SingleLiveEvent<Integer> tagLiveData = new SingleLiveEvent<>();
    private String tag;

    public final SingleLiveEvent<Integer> getTagLiveData() {
        return tagLiveData;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }
}
