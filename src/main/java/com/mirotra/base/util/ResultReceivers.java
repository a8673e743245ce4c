package com.mirotra.base.util;

import android.os.Parcel;
import android.os.ResultReceiver;

public final class ResultReceivers {
    /**
     * Returns a plain ResultReceiver that forwards to {@code receiver}. An anonymous subclass put
     * into an intent can't be unparcelled by another process; the copy made through a parcel is
     * of the platform class and still sends its results to the original.
     */
    public static ResultReceiver wrap(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
