/*
 * Holds a list of Recipe objects and narrows the Object-taking lookup and removal methods so that
 * only Recipe arguments reach the underlying ArrayList. Each final Object overload checks the
 * type, casts, and calls the Recipe overload, which calls the ArrayList method; any other argument
 * is reported as absent.
 */
package com.fennelia.pam.data.recipe.objects;

import java.util.ArrayList;

public final class RecipesListResponse extends ArrayList<Recipe>  {
    public boolean contains(Recipe recipe) {
        return super.contains(recipe);
    }


    /**
     * A null argument fails instanceof, so this returns false even when the list holds a null
     * element; indexOf and lastIndexOf return -1 for null in the same way.
     */
    public final boolean contains(Object obj) {
        if (obj instanceof Recipe)
            return contains((Recipe) obj);
        else
            return false;
    }


    public int getSize() {
        return super.size();
    }


    public int indexOf(Recipe recipe) {
        return super.indexOf(recipe);
    }


    public final int indexOf(Object obj) {
        if (obj instanceof Recipe)
            return indexOf((Recipe) obj);
        else
            return -1;
    }


    public int lastIndexOf(Recipe recipe) {
        return super.lastIndexOf(recipe);
    }


    public final int lastIndexOf(Object obj) {
        if (obj instanceof Recipe)
            return lastIndexOf((Recipe) obj);
        else
            return -1;
    }


    public final Recipe removeItemAt(int i) {
        return removeAt(i);
    }


    public boolean remove(Recipe recipe) {
        return super.remove(recipe);
    }


    public final boolean remove(Object obj) {
        if (obj instanceof Recipe)
            return remove((Recipe) obj);
        else
            return false;
    }

    public Recipe removeAt(int i) {
        return super.remove(i);
    }



    public final int size() {
        return getSize();
    }
}
