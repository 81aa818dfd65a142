/*
 * Sorts slots by ascending day; an argument that is not a Slot fails the cast.
 */
package com.fennelia.pam.ui.myplan.planner

import com.fennelia.pam.data.planner.objects.Slot
import java.util.Comparator

class SlotDayComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Slot).day, (o2 as Slot).day)
}
