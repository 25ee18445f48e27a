// Stand-in for React Native's bridge instance type (com.facebook.react.bridge.CatalystInstance). React Native (a JS
// engine host) is not rebuilt: this is the small surface the app's RN container code reaches.
package com.facebook.react.bridge;

public interface CatalystInstance {
}
