package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.factory.g;
import app.factory.i;
import app.factory.j;
import d.d.a.n.m_2;
import d.d.a.n.n_2;
import d.d.a.n.u.k_2;
import d.d.a.n.w.c.l_2;
import d.d.a.r.a;
import d.d.a.r.e;

/**
 * Request builder that keeps its own type when options are applied.
 */
public class AppRequestBuilder<TranscodeType> extends i<TranscodeType> implements Cloneable{

    public AppRequestBuilder(d.d.a.c glide, j requestManager,
                                  Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_4() {
        return (AppRequestBuilder<TranscodeType>) super.c_4();
    }

    @Override
    public AppRequestBuilder<TranscodeType> q(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.q(drawable);
    }

    /**
     * Declared to return the parent type, but the result is still cast, so a wrong runtime type
     * fails here rather than later in the chain.
     */
    @Override
    public i<TranscodeType> z(e requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.z(requestListener);
    }

    @Override
    public i<TranscodeType> A_2(a requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.A_2(requestOptions);
    }

    @Override
    public i<TranscodeType> J(String model) {
        // Goes through K instead of super.J, so whatever super.J adds around K is not applied.
        return (AppRequestBuilder<TranscodeType>) K(model);
    }

    @Override
    public i<TranscodeType> I(Object model) {
        return (AppRequestBuilder<TranscodeType>) K(model);
    }

    @Override
    public a a(a requestOptions) {
        // Delegates to A_2, not super.a, so options given through the generic a method follow the
        // builder's own apply path.
        return (AppRequestBuilder<TranscodeType>) super.A_2(requestOptions);
    }

    @Override
    public a t(n_2 key, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.t(key, value);
    }

    @Override
    public a h(l_2 transformation) {
        return (AppRequestBuilder<TranscodeType>) super.h(transformation);
    }

    @Override
    public a f(Class resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.f(resourceClass);
    }

    @Override
    public a y(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.y(isCacheable);
    }

    @Override
    public a g(k_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    public a p(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.p(width, height);
    }

    @Override
    public a r(g priority) {
        return (AppRequestBuilder<TranscodeType>) super.r(priority);
    }

    @Override
    public a u(m_2 transformation) {
        return (AppRequestBuilder<TranscodeType>) super.u(transformation);
    }

    @Override
    public a k() {
        return (AppRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public a m() {
        return (AppRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public a n() {
        return (AppRequestBuilder<TranscodeType>) super.n();
    }

    @Override
    public a v(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.v(isTransformationRequired);
    }

    @Override
    public a j() {
        // Sets the flag on this instance directly and returns it instead of delegating
        x = true;
        return this;
    }

    @Override
    public Object clone() {
        // Delegates to c_4 so a cloned builder still has this type.
        return c_4();
    }
}
