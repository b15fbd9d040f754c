/*
 * Pairs a row's view type with its payload, which the adapter passes unchanged to the matching
 * holder's bind.
 */
package app.realtime.bus;

public class ListItem {
    public Object data;

    private int viewType;

    public ListItem(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getViewType() {
        return viewType;
    }

}
