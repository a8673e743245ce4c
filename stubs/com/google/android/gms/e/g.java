// Stands in for Play services' Task. Its only maker (the Instance ID stand-in) hands it over
// complete with a result, so success listeners are called at once and the others never.
package com.google.android.gms.e;

public final class g<T> {
    private final T result;

    public g(T result) {
        this.result = result;
    }

    /** addOnCanceledListener */
    public g<T> a(c listener) {
        return this;
    }

    /** addOnFailureListener */
    public g<T> a(d listener) {
        return this;
    }

    /** addOnSuccessListener */
    public g<T> a(e<? super T> listener) {
        listener.a(result);
        return this;
    }
}
