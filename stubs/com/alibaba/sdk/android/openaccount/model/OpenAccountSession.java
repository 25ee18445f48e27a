// Stand-in for OpenAccount's session.
package com.alibaba.sdk.android.openaccount.model;

public interface OpenAccountSession {
}
