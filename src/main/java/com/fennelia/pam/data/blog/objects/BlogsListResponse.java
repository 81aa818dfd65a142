/*
 * An ArrayList of Blog whose lookup and removal methods take only Blog values. Each Object
 * overload checks the type and forwards to a Blog overload, which calls the plain ArrayList
 * method. Any other type gets false or -1 and leaves the list unchanged. size goes through getSize
 * to super.size().
 */
package com.fennelia.pam.data.blog.objects;

import java.util.ArrayList;

public final class BlogsListResponse extends ArrayList<Blog> {
    public boolean contains(Blog blog) {
        return super.contains(blog);
    }

    @Override
    public final boolean contains(Object o) {
        // A null argument fails this check, so contains(null) is false even when the list holds a
        // null element.
        if (o instanceof Blog) {
            return contains((Blog) o);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Blog blog) {
        return super.indexOf(blog);
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof Blog) {
            return indexOf((Blog) o);
        }
        return -1;
    }

    public int lastIndexOf(Blog blog) {
        return super.lastIndexOf(blog);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Blog) {
            return lastIndexOf((Blog) o);
        }
        return -1;
    }

    public final Blog removeItemAt(int i) {
        return removeAt(i);
    }

    public boolean remove(Blog blog) {
        return super.remove(blog);
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof Blog) {
            return remove((Blog) o);
        }
        return false;
    }

    /**
     * Removes by position through ArrayList.remove(int); an index outside 0 to size()-1 throws
     * IndexOutOfBoundsException.
     */
    public Blog removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
