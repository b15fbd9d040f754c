/*
 * ArrayList of FixedDate whose Object-typed contains, indexOf, lastIndexOf and remove check the
 * argument type first. They give false or -1 for anything that is not a FixedDate, and otherwise
 * route to typed overloads that call the ArrayList versions. remove(int) goes through removeAt,
 * and size through getSize, both ending in the ArrayList implementation.
 */
package com.selridex.app.provider.model;

import java.util.ArrayList;

public final class UnconfirmedTimeTableSearchFixedDates extends ArrayList<FixedDate> {
    public boolean contains(FixedDate fixedDate) {
        return super.contains(fixedDate);
    }

    public int indexOf(FixedDate fixedDate) {
        return super.indexOf(fixedDate);
    }

    public int lastIndexOf(FixedDate fixedDate) {
        return super.lastIndexOf(fixedDate);
    }

    public final FixedDate remove(int index) {
        return removeAt(index);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument fails instanceof, so contains(null) is false even if a null element was
        // added. The cast then selects the FixedDate overload, so this method does not call
        // itself.
        if (obj instanceof FixedDate) {
            return contains((FixedDate) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof FixedDate) {
            return indexOf((FixedDate) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof FixedDate) {
            return lastIndexOf((FixedDate) obj);
        }
        return -1;
    }

    public boolean remove(FixedDate fixedDate) {
        return super.remove(fixedDate);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof FixedDate) {
            return remove((FixedDate) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public FixedDate removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
