package app.json;

import com.fennelia.pam.data.appconfig.objects.PamPlan_1_0_x;

import app.pam.plan.json.DateTimeAdapter;
import app.pam.plan.json.PamPlanDeserializer;
import d.e.d.e0.z.q_2;
import d.e.d.k_2;
import d.e.d.l_2;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import p.p.c.h;

import s.c.a.f;

public final class GsonFactory<T> {

    public static final k_2 createGson() {
        // Custom adapters for date-time values and for the plan type are registered before the
        // Gson instance is built.
        l_2 gsonBuilder = new l_2();
        gsonBuilder.a(f.class, new DateTimeAdapter());
        gsonBuilder.a(PamPlan_1_0_x.class, new PamPlanDeserializer());

        // Equivalent of gsonBuilder.create()
        int size = gsonBuilder.e.size();
        int capacity = gsonBuilder.f.size() + size + 3;
        ArrayList factories = new ArrayList<>(capacity);
        factories.addAll(gsonBuilder.e);
        Collections.reverse(factories);
        List extraFactories = gsonBuilder.f;
        ArrayList reversedExtra = new ArrayList<>(extraFactories);
        Collections.reverse(reversedExtra);
        factories.addAll(reversedExtra);
        int dateStyle = gsonBuilder.g;
        int timeStyle = gsonBuilder.h;
        // The three date adapters are added only when neither style equals 2.
        if (dateStyle != 2 && timeStyle != 2) {
            d.e.d.a dateAdapter = new d.e.d.a(Date.class, dateStyle, timeStyle);
            d.e.d.a timestampAdapter = new d.e.d.a(Timestamp.class, dateStyle, timeStyle);
            d.e.d.a sqlDateAdapter = new d.e.d.a(java.sql.Date.class, dateStyle, timeStyle);
            factories.add(new q_2(Date.class, dateAdapter));
            factories.add(new q_2(Timestamp.class, timestampAdapter));
            factories.add(new q_2(java.sql.Date.class, sqlDateAdapter));
        }
        k_2 gson = new k_2(gsonBuilder.a_4, gsonBuilder.c, gsonBuilder.d_5, false, false, false, gsonBuilder.i, false,
                false, false, gsonBuilder.b, null, gsonBuilder.g, gsonBuilder.h, gsonBuilder.e, gsonBuilder.f, factories);
        // Fails fast if the construction returned null.
        h.d(gson, "gsonBuilder.create()");
        return gson;
    }
}
