/*
 * Stand-in for strongSwan's VpnStateService (the VPN client library the app is built on, not served
 * by any registry; the tunnel itself is a device service). A plain bound Service with only the
 * members the app uses: it keeps the VPN state, tells its listeners of every change on the main
 * thread, and "connects" by resolving the profile's gateway off the main thread: a gateway that
 * resolves on this machine gives CONNECTED, one that does not falls back to DISABLED.
 * The apps kept outside the tunnel are taken from VpnHelper.disallowedList on each connect.
 */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.utils.VpnHelper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VpnStateService extends Service {
    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<VpnStateListener> mListeners = new ArrayList<>();
    private State mState = State.DISABLED;
    private Set<String> mDisallowedApps = new HashSet<>();
    /* counts connects and disconnects, so a lookup that ends after a newer request is dropped */
    private int mAttempt;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnStateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        mListeners.remove(listener);
    }

    public State getState() {
        return mState;
    }

    public void connect(final VpnProfile profile) {
        final int attempt = ++mAttempt;
        mDisallowedApps = new HashSet<>(VpnHelper.INSTANCE.getDisallowedList());
        setState(State.CONNECTING);
        new Thread(() -> {
            /* getByName takes no name as the loopback address, so an empty gateway fails here */
            String gateway = profile.getGateway();
            boolean resolved = gateway != null && !gateway.isEmpty();
            try {
                if (resolved) InetAddress.getByName(gateway);
            } catch (Exception e) {
                resolved = false;
            }
            final boolean ok = resolved;
            mHandler.post(() -> {
                if (attempt == mAttempt) {
                    // A failed lookup just gives DISABLED; strongSwan's service also keeps an
                    // error state, which this stub lacks.
                    setState(ok ? State.CONNECTED : State.DISABLED);
                }
            });
        }, "vpn-connect").start();
    }

    public void disconnect() {
        final int attempt = ++mAttempt;
        // Drops to DISABLED on the next main-loop turn without tearing anything down; strongSwan
        // reports DISABLED only once its daemon stops.
        setState(State.DISCONNECTING);
        mHandler.post(() -> {
            if (attempt == mAttempt) {
                setState(State.DISABLED);
            }
        });
    }

    private void setState(State state) {
        mState = state;
        for (VpnStateListener listener : new ArrayList<>(mListeners)) {
            listener.stateChanged();
        }
    }
}
