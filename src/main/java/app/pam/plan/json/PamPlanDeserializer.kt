/*
 * Builds a plan by walking the slots array by hand. For each slot it reads the day with parseDay,
 * reads the identifier strings, and appends a PamPlanSlot_1_0_x to the result.
 */
package app.pam.plan.json

import com.fennelia.pam.data.appconfig.objects.PamPlanSlot_1_0_x
import com.fennelia.pam.data.appconfig.objects.PamPlan_1_0_x
import com.fennelia.pam.ui.myplan.PlannerDay
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads Pam's plan `{"slots": [{"day": ..., "identifiers": ["uuid", ...]}]}`. A slot's day may be a
 * PlannerDay name (any case) or its ordinal, as plan slots store it; slots with an unknown day are
 * skipped.
 */
class PamPlanDeserializer : JsonDeserializer<PamPlan_1_0_x> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PamPlan_1_0_x {
        if (!json.isJsonObject) throw JsonParseException("Pam plan must be an object: $json")
        val slotsJson = json.asJsonObject.get("slots")
        // A missing or null "slots" gives a plan holding null, while "slots": [] gives an empty
        // list.
        if (slotsJson == null || slotsJson.isJsonNull) return PamPlan_1_0_x(null)
        val slots = ArrayList<PamPlanSlot_1_0_x>()
        // asJsonArray and asJsonObject throw IllegalStateException when "slots" is not an array or
        // a slot is not an object.
        for (slotJson in slotsJson.asJsonArray) {
            val slot = slotJson.asJsonObject
            // A missing or unrecognised day skips the whole slot, including its identifiers.
            val day = slot.get("day")?.let { parseDay(it) } ?: continue
            // An identifiers value that is not an array becomes an empty list. Null entries are
            // dropped, and each remaining entry is read with asString.
            val identifiers = slot.get("identifiers")
                ?.takeIf { it.isJsonArray }
                ?.asJsonArray
                ?.filter { !it.isJsonNull }
                ?.map { it.asString }
                ?: emptyList()
            slots.add(PamPlanSlot_1_0_x(day, identifiers))
        }
        return PamPlan_1_0_x(slots)
    }

    private fun parseDay(day: JsonElement): PlannerDay? {
        if (!day.isJsonPrimitive) return null
        val primitive = day.asJsonPrimitive
        return if (primitive.isNumber) {
            // A number is read as an ordinal. For example, 2 gives values()[2], while -1 or any
            // index past the last constant gives null, so the slot is skipped.
            PlannerDay.values().getOrNull(primitive.asInt)
        } else {
            PlannerDay.values().firstOrNull { it.name.equals(primitive.asString, ignoreCase = true) }
        }
    }
}
