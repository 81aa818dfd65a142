/*
 * An ArrayList of Plan whose contains, indexOf, lastIndexOf and remove accept only Plan values.
 * Each Object overload checks the type and forwards to a Plan overload backed by ArrayList. A
 * non-Plan argument, or null, gets false or -1 without touching the list.
 */
package com.fennelia.pam.data.planner.objects;

import java.util.ArrayList;

public final class PlansListResponse extends ArrayList<Plan> {
    public boolean contains(Plan plan) {
        return super.contains(plan);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Plan) {
            return contains((Plan) o);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Plan plan) {
        return super.indexOf(plan);
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof Plan) {
            return indexOf((Plan) o);
        }
        return -1;
    }

    public int lastIndexOf(Plan plan) {
        return super.lastIndexOf(plan);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Plan) {
            return lastIndexOf((Plan) o);
        }
        return -1;
    }

    public final Plan removeItemAt(int i) {
        return removeAt(i);
    }

    public boolean remove(Plan plan) {
        return super.remove(plan);
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof Plan) {
            return remove((Plan) o);
        }
        return false;
    }

    /**
     * Removes by position through ArrayList.remove(int) and returns the removed Plan; an index
     * outside 0 to size()-1 throws IndexOutOfBoundsException.
     */
    public Plan removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
