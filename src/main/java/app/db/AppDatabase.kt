/*
 * Defines by hand an ObjectBox model of six entities, opens a store from it, and exposes one Box
 * per entity as public fields. All of this work runs in the constructor, so the boxes can be used
 * as soon as an instance exists. The constructor then compares a version number kept in shared
 * preferences with the current one and starts a background coroutine that converts older data.
 * That coroutine finishes on its own schedule, so callers can reach the boxes before the
 * conversion ends.
 */
package app.db

import androidx.preference.PreferenceManager
import app.common.ContentType
import utils.http.safecall.Result
import app.domain.planner.UpdatePlanDaysUseCase
import app.recipe.repository.RecipeRepository
import app.workout.WorkoutRepository
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.planner.objects.CurrentPlanTracker
import com.fennelia.pam.data.planner.objects.CurrentPlanTracker_
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.planner.objects.Plan_
import com.fennelia.pam.data.recipe.objects.likes.RecipeLike
import com.fennelia.pam.data.recipe.objects.likes.RecipeLike_
import com.fennelia.pam.data.recipe.objects.planner.MealPlan
import com.fennelia.pam.data.recipe.objects.planner.MealPlan_
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.data.shopping.objects.ShoppingItem_
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppDatabase {

    @JvmField val boxStore: BoxStore
    @JvmField val mealPlanBox: Box<MealPlan>
    @JvmField val workoutPlanBox: Box<WorkoutPlan>
    @JvmField val planBox: Box<Plan>
    @JvmField val currentPlanTrackerBox: Box<CurrentPlanTracker>
    @JvmField val shoppingItemBox: Box<ShoppingItem>
    @JvmField val recipeLikeBox: Box<RecipeLike>

    init {

        // current database version
        val databaseVersion = 3

        // init model builder
        val modelBuilder = ModelBuilder()

        // Each pair is an ObjectBox id and uid. The last entity id is 10, which belongs to
        // CurrentPlanTracker, the highest id declared below.
        modelBuilder.lastEntityId(10, 3526759570401104059)
        // No property below is indexed, so no index id has been used.
        modelBuilder.lastIndexId(0, 0)
        // Relation ids up to 2 are recorded, although no entity below declares a relation.
        modelBuilder.lastRelationId(2, 1749101901903962936)

        modelBuilder.entity("CurrentPlanTracker").apply {
            id(10, 3526759570401104059)
            // The last property id matches the highest id declared for this entity, 4 for
            // timestamp.
            lastPropertyId(4, 79831868871856834)
            // Flag 1 marks the Long that serves as the object id. The numbers after the property
            // names are type codes, as their inline notes say.
            property("dbId", 6 /* Long */)
                .id(1, 1100248074011388728)
                .flags(1 /* Id */)
            property("identifier", 9 /* String */)
                .id(2, 1747685020349629921)
            property("contentType", 9 /* String */)
                .id(3, 8936587336834099614)
            property("timestamp", 6 /* Long */)
                .id(4, 79831868871856834)
                .flags(2)
            entityDone()
        }

        modelBuilder.entity("Plan").apply {
            id(8, 5146103035305749847)
            lastPropertyId(4, 4482436305355856667)
            flags(1)
            // Property ids do not follow declaration order: identifier carries id 4 and
            // contentType carries id 2. Each property is matched by its id, not by its position.
            property("dbId", 6 /* Long */)
                .id(1, 8811470833739136007)
                .flags(1 /* Id */)
            property("identifier", 9 /* String */)
                .id(4, 4482436305355856667)
            property("contentType", 9 /* String */)
                .id(2, 3991453636334769338)
            property("slots", 9 /* String */)
                .id(3, 113378284917315901)
            entityDone()
        }

        modelBuilder.entity("RecipeLike").apply {
            id(5, 5752876158270247633)
            // The last property id is 3, but only ids 1 and 2 are declared, so id 3 is not reused.
            lastPropertyId(3, 3995606304899791919)
            property("id", 6 /* Long */)
                .id(1, 3741665623327708452)
                .flags(1 /* Id */)
            property("recipeID", 9 /* String */)
                .id(2, 5889339945253786963)
            entityDone()
        }

        modelBuilder.entity("MealPlan").apply {
            id(1, 8011970719320398733)
            // The declared property ids are 1, 3, 12 and 13. Ids in the gaps are not declared
            // here, and new properties must take ids above 13.
            lastPropertyId(13, 3992622150433254499)
            property("dbId", 6 /* Long */)
                .id(1, 1847306919578896645)
                .flags(1 /* Id */)
            property("recipeId", 9 /* String */)
                .id(12, 7383458293152054695)
            property("recipe", 9 /* String */)
                .id(3, 6225377709827115189)
            property("plannedDays", 9 /* String */)
                .id(13, 3992622150433254499)
            entityDone()
        }

        modelBuilder.entity("ShoppingItem").apply {
            id(4, 5103028107723528450)
            // The declared property ids are 1, 2, 4 and 5. Id 3 is absent, and the next free id is
            // 6.
            lastPropertyId(5, 4656283555013118040)
            property("id", 6 /* Long */)
                .id(1, 9126628323750380261)
                .flags(1 /* Id */)
            property("name", 9 /* String */)
                .id(2, 561962545304639375)
            property("isDone", 1 /* Boolean */)
                .id(4, 1124789080959753211)
                .flags(2)
            property("order", 5 /* Int */)
                .id(5, 4656283555013118040)
                .flags(2)
            entityDone()
        }

        modelBuilder.entity("WorkoutPlan").apply {
            id(2, 8197242505567325368)
            lastPropertyId(13, 917420623914425066)
            property("dbId", 6 /* Long */)
                .id(1, 7844206851383533413)
                .flags(1 /* Id */)
            property("workoutId", 9 /* String */)
                .id(12, 4316499332838681409)
            property("workout", 9 /* String */)
                .id(3, 2922061123907972292)
            property("plannedDays", 9 /* String */)
                .id(13, 917420623914425066)
            entityDone()
        }

        val model = modelBuilder.build()

        // Each of the six model entities is paired with its entity info class. boxFor below is
        // called only for these six classes.
        boxStore = BoxStoreBuilder(model).apply {
            entity(CurrentPlanTracker_.__INSTANCE)
            entity(Plan_.__INSTANCE)
            entity(RecipeLike_.__INSTANCE)
            entity(MealPlan_.__INSTANCE)
            entity(ShoppingItem_.__INSTANCE)
            entity(WorkoutPlan_.__INSTANCE)
            // The !! throws a NullPointerException if no application context is available yet, so
            // this constructor cannot run before the application context exists.
            androidContext(PamApplication.getAppContext()!!)
        }.build()

        mealPlanBox = boxStore.boxFor(MealPlan::class.java)
        workoutPlanBox = boxStore.boxFor(WorkoutPlan::class.java)
        planBox = boxStore.boxFor(Plan::class.java)
        currentPlanTrackerBox = boxStore.boxFor(CurrentPlanTracker::class.java)
        shoppingItemBox = boxStore.boxFor(ShoppingItem::class.java)
        recipeLikeBox = boxStore.boxFor(RecipeLike::class.java)

        val preferences = PreferenceManager.getDefaultSharedPreferences(PamApplication.getAppContext())
        // A missing key yields 0, as on a fresh install, so both conversion steps below run.
        val version = preferences.getInt("app_database_version", 0)

        // migrate data stored by older database versions
        CoroutineScope(Dispatchers.IO).launch {
            // The version holds the number stored by the last completed run. For example, a stored
            // 2 skips this step and runs only the workout step, and a stored 3 skips both steps
            // and rewrites 3.
            if (version <= 1) {
                RecipeRepository.removeAllMealPlans()
            }
            if (version <= 2) {
                // Only a Success result is converted, and null data counts as an empty list. Any
                // other result converts nothing, and the current version is still stored
                // afterwards.
                val result = WorkoutRepository.getWorkoutPlans()
                if (result is Result.Success) {
                    (result.data ?: emptyList()).forEach {
                        // Each stored workout plan passes its planned days to the plan-day use
                        // case under the WORKOUT content type. A new use case instance is created
                        // for each plan.
                        UpdatePlanDaysUseCase().updatePlanDays(it.workoutId, ContentType.WORKOUT, it.plannedDays)
                    }
                }
            }
            // The new version is stored only once the steps above have run, so a migration cut
            // short is retried on the next start.
            preferences.edit().putInt("app_database_version", databaseVersion).apply()
        }
    }
}
