/*
 * Builds a Gson instance that uses custom adapters for ZonedDateTime values and for PamPlan_1_0_x
 * objects.
 */
package app.json;

import com.fennelia.pam.data.appconfig.objects.PamPlan_1_0_x;

import app.pam.plan.json.DateTimeAdapter;
import app.pam.plan.json.PamPlanDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.threeten.bp.ZonedDateTime;

public final class GsonFactory<T> {

    /**
     * Each call creates a new Gson, with both adapters registered before create fixes its
     * configuration.
     */
    public static final Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(ZonedDateTime.class, new DateTimeAdapter());
        gsonBuilder.registerTypeAdapter(PamPlan_1_0_x.class, new PamPlanDeserializer());

        Gson gson = gsonBuilder.create();
        return gson;
    }
}
