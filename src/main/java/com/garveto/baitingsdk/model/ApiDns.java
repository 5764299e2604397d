/*
 * Resolves a hostname for OkHttp and reorders the result so every IPv4 address comes before any
 * other address. A null hostname, or a NullPointerException from the system resolver, is reported
 * as an UnknownHostException.
 */
package com.garveto.baitingsdk.model;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * 优先返回IPv4地址
 */
public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname)
            throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            List<InetAddress> result = new ArrayList<>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                if (inetAddress instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 addresses among themselves. For
                    // example, resolver order v4a, v6, v4b becomes v4b, v4a, v6.
                    result.add(0, inetAddress);
                } else {
                    result.add(inetAddress);
                }
            }
            return result;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
