package app.factory;

import android.content.Context;

import app.glide.AppRequestManager;

import app.factory.c;
import app.factory.j;
import d.d.a.o.l_2;
import d.d.a.o.p_2;
import d.d.a.o.q_2;

public final class PresenterFactory implements p_2.b {

    @Override
    public j a(c view, l_2 model, q_2 binder, Context context) {
        // Creates a new AppRequestManager on every call and keeps no reference to it.
        return new AppRequestManager(view, model, binder, context);
    }
}
