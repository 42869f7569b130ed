// Stand-in for Votifier: a vote from a server list.
package com.vexsoftware.votifier.model;

public class Vote {
    private String serviceName;
    private String username;

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
