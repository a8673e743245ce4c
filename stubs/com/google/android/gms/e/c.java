// Stands in for Play services' OnCanceledListener.
package com.google.android.gms.e;

public interface c {
    void a();
}
