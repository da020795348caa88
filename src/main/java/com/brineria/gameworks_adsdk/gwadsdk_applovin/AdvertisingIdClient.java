/*
 * Binds to the Play services advertising-id service, reads the id through a raw binder call on a
 * new thread, unbinds, then hands the id to the listener. A refused bind, a SecurityException, a
 * null binder and a failed transaction each give the listener an empty string, so callers must
 * treat "" as no id.
 */
package com.brineria.gameworks_adsdk.gwadsdk_applovin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Reads the Google advertising id from Google Play services' advertising-id service. The listener
 * gets an empty id when Play services is absent.
 */
public class AdvertisingIdClient {
    public interface IAdvertisingIdEventListener {
        void onRespone(String userId);
    }

    public static void getGAID(final Context context, final IAdvertisingIdEventListener listener) {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder binder) {
                // Captured so the worker thread can unbind this exact connection once the read is
                // done.
                final ServiceConnection self = this;
                if (binder == null) {
                    context.unbindService(self);
                    listener.onRespone("");
                    return;
                }
                // The service call blocks, so it runs off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String id = readId(binder);
                        context.unbindService(self);
                        listener.onRespone(id);
                    }
                }).start();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        boolean bound;
        try {
            // BIND_AUTO_CREATE starts the service if needed; false means no matching service could
            // be bound.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        // Without a bound connection there is nothing to unbind, so the listener is answered at
        // once.
        if (!bound)
            listener.onRespone("");
    }

    private static String readId(IBinder binder) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Synchronous call to the service's first method; in the AIDL reply layout an
            // exception header comes before the id string.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            return "";
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
