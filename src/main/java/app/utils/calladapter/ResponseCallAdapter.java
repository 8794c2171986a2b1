package app.utils.calladapter;

import java.lang.reflect.Type;

import r0.q.c.i;

import x0.e;

/**
 * Wraps each call in a new CallLiveData; type is the body type chosen by the factory.
 */
public final class ResponseCallAdapter<R> implements e {

    public final Type type;

    public ResponseCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type a() {
        return type;
    }

    @Override
    public Object b(x0.d_2 call) {
        if (call == null) {
            i.e("call");
            throw null;
        }
        return new CallLiveData(call);
    }
}
