/*
 * Builds a byte array that describes four stored record types (RecipeLike, MealPlan, ShoppingItem
 * and WorkoutPlan) and hands it to a builder together with each type's companion instance.
 * getModel first sets model-wide id/uid values. It then asks one helper per type to add that
 * type's name, id/uid pairs and named fields. Last, it writes the top-level table and finishes the
 * buffer. builder() calls getModel first, so the bytes exist before any companion instance is
 * added.
 */
package com.fennelia.pam.data.recipe.objects;

import com.fennelia.pam.data.recipe.objects.likes.RecipeLike_;
import com.fennelia.pam.data.recipe.objects.planner.MealPlan_;
import com.fennelia.pam.data.shopping.objects.ShoppingItem_;
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan_;

import d.e.a.d.a;

import java.nio.Buffer;

import m.b.c;
import m.b.e;

public class MyObjectBox {
    public static c builder() {
        c builder = new c(getModel());
        // The four instances go in the same order as the helpers run inside getModel.
        builder.f.add(RecipeLike_.__INSTANCE);
        builder.f.add(MealPlan_.__INSTANCE);
        builder.f.add(ShoppingItem_.__INSTANCE);
        builder.f.add(WorkoutPlan_.__INSTANCE);
        return builder;
    }

    // Serializes the database model (entities and properties) into a flat buffer.
    private static byte[] getModel() {
        e modelBuilder = new e();
        // These three id/uid pairs are read back below and written as pairs 4, 5 and 7; the first
        // pair, 5 and its uid, is the same pair RecipeLike passes to d.
        modelBuilder.c = 5;
        modelBuilder.d_5 = 5752876158270247633L;
        modelBuilder.e = 0;
        modelBuilder.f = 0L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;
        buildEntityRecipeLike(modelBuilder);
        buildEntityMealPlan(modelBuilder);
        buildEntityShoppingItem(modelBuilder);
        buildEntityWorkoutPlan(modelBuilder);
        // The name string and entity list are written before the table opened by q(8), because the
        // table's fields e(1, …) and e(3, …) point back to those already-written offsets.
        int nameOffset = modelBuilder.a_4.h("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        modelBuilder.a_4.q(8);
        modelBuilder.a_4.e(1, nameOffset, 0);
        modelBuilder.a_4.b(0, (int) 2L, 0);
        modelBuilder.a_4.c(2, 1L, 0L);
        modelBuilder.a_4.e(3, entitiesOffset, 0);
        Integer lastEntityId = modelBuilder.c;
        // A pair is written only when its id is non-null; the assignments above give all three ids
        // values.
        if (lastEntityId != null) {
            int idUidOffset = a.E(modelBuilder.a_4, lastEntityId.intValue(), modelBuilder.d_5);
            modelBuilder.a_4.g(4, idUidOffset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            int idUidOffset = a.E(modelBuilder.a_4, lastIndexId.intValue(), modelBuilder.f);
            modelBuilder.a_4.g(5, idUidOffset, 0);
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            int idUidOffset = a.E(modelBuilder.a_4, lastRelationId.intValue(), modelBuilder.h);
            modelBuilder.a_4.g(7, idUidOffset, 0);
        }
        // After the table is closed, the root offset is written and the position moves to the
        // start of the data, so p() returns the finished bytes.
        int rootOffset = modelBuilder.a_4.i();
        d.e.c.a flatBuffer = modelBuilder.a_4;
        flatBuffer.n(flatBuffer.c, 4);
        flatBuffer.d(rootOffset);
        ((Buffer) flatBuffer.a_4).position(flatBuffer.b_3);
        flatBuffer.g = true;
        return modelBuilder.a_4.p();
    }

    private static void buildEntityRecipeLike(e modelBuilder) {
        e.a entityBuilder = modelBuilder.new a("RecipeLike");
        entityBuilder.d(5, 5752876158270247633L);
        entityBuilder.e(3, 3995606304899791919L);
        // In each type the first field takes id 1 and also gets a() and f = 1; ShoppingItem's
        // isDone is the only other field given these steps, with f = 2.
        e.b idProperty = entityBuilder.f("id", 6);
        idProperty.b(1, 3741665623327708452L);
        idProperty.a();
        idProperty.f = 1;
        entityBuilder.f("recipeID", 9).b(2, 5889339945253786963L);
        entityBuilder.c();
    }

    private static void buildEntityMealPlan(e modelBuilder) {
        e.a entityBuilder = modelBuilder.new a("MealPlan");
        entityBuilder.d(1, 8011970719320398733L);
        // This pair, 13 and its uid, is the same pair plannedDays gets below; ShoppingItem does
        // the same with isDone's 4 and WorkoutPlan with its plannedDays.
        entityBuilder.e(13, 3992622150433254499L);
        e.b idProperty = entityBuilder.f("dbId", 6);
        idProperty.b(1, 1847306919578896645L);
        idProperty.a();
        idProperty.f = 1;
        // Field ids here run 1, 12, 3, 13 rather than in order of declaration, and WorkoutPlan
        // uses the same ids for its matching fields.
        entityBuilder.f("recipeId", 9).b(12, 7383458293152054695L);
        entityBuilder.f("recipe", 9).b(3, 6225377709827115189L);
        entityBuilder.f("plannedDays", 9).b(13, 3992622150433254499L);
        entityBuilder.c();
    }

    private static void buildEntityShoppingItem(e modelBuilder) {
        e.a entityBuilder = modelBuilder.new a("ShoppingItem");
        entityBuilder.d(4, 5103028107723528450L);
        entityBuilder.e(4, 1124789080959753211L);
        e.b idProperty = entityBuilder.f("id", 6);
        idProperty.b(1, 9126628323750380261L);
        idProperty.a();
        idProperty.f = 1;
        entityBuilder.f("name", 9).b(2, 561962545304639375L);
        e.b isDoneProperty = entityBuilder.f("isDone", 1);
        isDoneProperty.b(4, 1124789080959753211L);
        isDoneProperty.a();
        isDoneProperty.f = 2;
        entityBuilder.c();
    }

    private static void buildEntityWorkoutPlan(e modelBuilder) {
        e.a entityBuilder = modelBuilder.new a("WorkoutPlan");
        entityBuilder.d(2, 8197242505567325368L);
        entityBuilder.e(13, 917420623914425066L);
        e.b idProperty = entityBuilder.f("dbId", 6);
        idProperty.b(1, 7844206851383533413L);
        idProperty.a();
        idProperty.f = 1;
        entityBuilder.f("workoutId", 9).b(12, 4316499332838681409L);
        entityBuilder.f("workout", 9).b(3, 2922061123907972292L);
        entityBuilder.f("plannedDays", 9).b(13, 917420623914425066L);
        entityBuilder.c();
    }
}
