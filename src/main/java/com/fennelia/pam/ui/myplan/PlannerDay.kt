package com.fennelia.pam.ui.myplan

/**
 * The columns of a planner: "save for later" and the seven week days. Plan slots store the ordinal
 * (Slot.day), meal and workout plans the name, so the order and the names must stay as they are.
 */
enum class PlannerDay {
    /**
     * Ordinal 0, so the week days run from 1 (MONDAY) to 7 (SUNDAY).
     */
    SAVE_FOR_LATER,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
