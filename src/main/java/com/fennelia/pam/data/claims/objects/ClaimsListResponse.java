/*
 * Holds a list of Claim objects on top of ArrayList. Each Object-typed lookup or removal checks
 * the argument's type: a non-Claim returns false or -1 at once, and a Claim is passed to the
 * Claim-typed overload, which calls ArrayList.
 */
package com.fennelia.pam.data.claims.objects;

import java.util.ArrayList;

public final class ClaimsListResponse extends ArrayList<Claim> {
    public static final int $stable = 0;

    public boolean contains(Claim claim)                    { return super.contains((Object) claim); }

    public final boolean contains(Object obj)                    {
        if (obj instanceof Claim) return contains((Claim) obj);
        return false;
    }

    public int getSize()  { return super.size(); }

    public int indexOf(Claim claim)                    { return super.indexOf((Object) claim); }

    public final int indexOf(Object obj)                    {
        if (obj instanceof Claim) return indexOf((Claim) obj);
        return -1;
    }

    public int lastIndexOf(Claim claim)                    { return super.lastIndexOf((Object) claim); }

    public final int lastIndexOf(Object obj)                    {
        if (obj instanceof Claim) return lastIndexOf((Claim) obj);
        return -1;
    }

    /**
     * Removes by position through removeAt and returns the removed Claim; an index out of range
     * throws as ArrayList does.
     */
    public final Claim remove_2(int i) { return removeAt(i); }

    public boolean remove(Claim claim)                    { return super.remove((Object) claim); }


    public final boolean remove(Object obj) {
        if (obj instanceof Claim) return remove((Claim) obj);
        return false;
    }
    /**
     * Because i is an int, this call resolves to ArrayList.remove(int), so it removes by index,
     * not by element.
     */
    public Claim removeAt(int i)                   { return remove(i); }

    /**
     * Goes through getSize to super.size(), so there is no self-call loop.
     */
    public final int size() { return getSize(); }
}
