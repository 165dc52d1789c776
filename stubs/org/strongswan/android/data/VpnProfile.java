/*
 * Stand-in for strongSwan's VpnProfile (the VPN client library the app is built on, not served by
 * any registry): only the members the app uses. A profile names one VPN gateway and its login.
 */
package org.strongswan.android.data;

public class VpnProfile {
    private long mId = -1;
    private String mName;
    private String mGateway;
    private String mUsername;
    private String mPassword;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getGateway() {
        return mGateway;
    }

    public void setGateway(String gateway) {
        mGateway = gateway;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }
}
