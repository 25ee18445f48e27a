// Stand-in for the number-auth SDK's log reporter (com.mobile.auth.gatewayauth): keeps the logger switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
