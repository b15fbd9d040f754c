/*
 * Keeps one copied SelvoDor selection and a list of listeners. setData stores a copy rather than
 * the caller's object, while getData returns that stored copy itself. Neither setData nor getData
 * notifies anyone, so callers must call notifyDataChanged or notifyDataCleared themselves.
 */
package app.selectiondata;

import com.selridex.app.model.selvodor.SelvoDor;

import java.util.ArrayList;
import java.util.List;

public class DataProviderImpl implements DataProvider<SelvoDor> {

    private List<DataListener> listeners = new ArrayList<>();
    private SelvoDor selection;

    public DataProviderImpl() {
        timber.log.Timber.tag("DelegateDataProviderImpl").d("DelegateDataProviderImpl: ");
    }

    // Create new copy of SelvoDor as we actually need a copy of it - not the same instance
    private SelvoDor copySelection(SelvoDor selection) {
        // Passes six values read from the source into copy, so the result carries its journey
        // type, group flag, outward and return services, analytics and original search.
        SelvoDor copy = selection.copy(
                selection.getJourneyType(),
                selection.isGroupSearch(),
                selection.getOutwardServices(),
                selection.getReturnServices(),
                selection.getAnalytics(),
                selection.getOriginalSearch());

        return copy;
    }

    @Override
    public void addListener(DataListener listener) {
        // The contains check keeps duplicates out, so a listener added twice is still called once
        // per notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(DataListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void notifyDataChanged() {
        if (!listeners.isEmpty()) {
            // The loop runs over the live list, so a listener that adds or removes listeners
            // inside its callback raises ConcurrentModificationException.
            for (DataListener listener : listeners) {
                listener.onDataChanged();
            }
        }
    }

    @Override
    public void notifyDataCleared() {
        if (!listeners.isEmpty()) {
            for (DataListener listener : listeners) {
                listener.onDataCleared();
            }
        }
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public SelvoDor getData() {
        return selection;
    }

    @Override
    public void setData(SelvoDor selection) {
        // A null argument throws, because copySelection calls methods on it; getData returns null
        // until the first setData.
        this.selection = copySelection(selection);
    }
}
