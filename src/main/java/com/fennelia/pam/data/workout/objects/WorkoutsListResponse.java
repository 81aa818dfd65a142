/*
 * A Workout list whose Object-typed lookups and removals are narrowed to Workout: each final
 * Object overload checks the type and forwards to a Workout overload that calls the ArrayList
 * method, answering false or -1 for anything else.
 */
package com.fennelia.pam.data.workout.objects;

import java.util.ArrayList;

public final class WorkoutsListResponse extends ArrayList<Workout> {
    public boolean contains(Workout workout) {
        return super.contains(workout);
    }

    @Override
    public final boolean contains(Object o) {
        // A null or non-Workout argument returns false without searching the list.
        if (o instanceof Workout) {
            return contains((Workout) o);
        }
        return false;
    }

    public int getSize() {
        // Calls super.size() rather than size(), so the final size() override can delegate here
        // without recursing.
        return super.size();
    }

    public int indexOf(Workout workout) {
        return super.indexOf(workout);
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof Workout) {
            return indexOf((Workout) o);
        }
        return -1;
    }

    public int lastIndexOf(Workout workout) {
        return super.lastIndexOf(workout);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Workout) {
            return lastIndexOf((Workout) o);
        }
        return -1;
    }

    public final Workout removeWorkoutAt(int i) {
        return removeAt(i);
    }

    public boolean remove(Workout workout) {
        return super.remove(workout);
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof Workout) {
            return remove((Workout) o);
        }
        return false;
    }

    public Workout removeAt(int i) {
        // The int argument picks ArrayList's index overload, so this removes by position and
        // throws for an index outside 0 to size()-1.
        return remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
