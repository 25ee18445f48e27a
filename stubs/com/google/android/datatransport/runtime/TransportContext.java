// Stand-in for Google's data-transport runtime (com.google.android.datatransport.runtime): the backend an event goes to.
package com.google.android.datatransport.runtime;

public class TransportContext {
}
