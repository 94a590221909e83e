// Stand-in for the Zebra printer SDK (com.zebra.android.discovery): a printer found by a search.
package com.zebra.android.discovery;

public class DiscoveredPrinter {
    public final String address;

    public DiscoveredPrinter(String address) {
        this.address = address;
    }
}
