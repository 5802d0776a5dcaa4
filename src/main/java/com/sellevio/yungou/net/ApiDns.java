/*
 * Resolves host names for OkHttp with the system resolver, but orders the result so IPv4 addresses
 * come before IPv6 ones.
 */
package com.sellevio.yungou.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

	@Override
	public List<InetAddress> lookup(String host) throws UnknownHostException {
		try {
			List<InetAddress> list = new ArrayList<>();
			for (InetAddress address: InetAddress.getAllByName(host)) {
				if (address instanceof Inet4Address) {
					// Inserting at the head reverses the IPv4 order: [v4a, v6, v4b] becomes [v4b,
					// v4a, v6].
					list.add(0, address);
				} else {
					list.add(address);
				}
			}
			return list;
		} catch (NullPointerException e) {
			// A NullPointerException from the platform lookup is rethrown as UnknownHostException,
			// with the original kept as its cause.
			UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
			unknownHostException.initCause(e);
			throw unknownHostException;
		}
	}
}
