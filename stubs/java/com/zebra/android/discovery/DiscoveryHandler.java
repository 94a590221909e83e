// Stand-in for the Zebra printer SDK (com.zebra.android.discovery): receives the results of a printer search.
package com.zebra.android.discovery;

public interface DiscoveryHandler {
    void foundPrinter(DiscoveredPrinter printer);

    void discoveryFinished();

    void discoveryError(String message);
}
