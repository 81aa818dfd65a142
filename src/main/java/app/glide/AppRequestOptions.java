package app.glide;

import android.graphics.drawable.Drawable;

import app.factory.g;
import d.d.a.n.m_2;
import d.d.a.n.n_2;
import d.d.a.n.u.k_2;
import d.d.a.n.w.c.l_2;
import d.d.a.r.a;
import d.d.a.r.f;

/**
 * Request options that keep their own type when further options are applied.
 */
public final class AppRequestOptions extends f implements Cloneable {

    @Override
    public a a(a options) {
        // Every override casts the parent's result so that chained calls keep this type; the cast
        // fails if the parent ever returns a new object of another class.
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public a c_4() {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public Object clone() {
        // clone goes through c_4 rather than Object.clone, so copying follows the parent's own
        // copy logic.
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public a t(n_2 key, Object value) {
        return (AppRequestOptions) super.t(key, value);
    }

    @Override
    public a h(l_2 transformation) {
        return (AppRequestOptions) super.h(transformation);
    }

    @Override
    public a f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public a y(boolean isCacheable) {
        return (AppRequestOptions) super.y(isCacheable);
    }

    @Override
    public a g(k_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public a p(int width, int height) {
        return (AppRequestOptions) super.p(width, height);
    }

    @Override
    public a q(Drawable drawable) {
        return (AppRequestOptions) super.q(drawable);
    }

    @Override
    public a r(g priority) {
        return (AppRequestOptions) super.r(priority);
    }

    @Override
    public a u(m_2 transformation) {
        return (AppRequestOptions) super.u(transformation);
    }

    @Override
    public a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public a n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public a v(boolean isTransformationRequired) {
        return (AppRequestOptions) super.v(isTransformationRequired);
    }

    @Override
    public a j() {
        // Sets the flag on this instance directly and returns it instead of delegating
        x = true;
        return this;
    }

    public AppRequestOptions withOptions(a<?> options) {
        // Same as a, but it takes a wildcard type and returns the concrete type, so callers need
        // no cast.
        return (AppRequestOptions) super.a(options);
    }
}
