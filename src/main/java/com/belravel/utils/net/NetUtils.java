/*
 * Gathers the broadcast addresses of every address on every network interface of this machine; the
 * list can be empty.
 */
package com.belravel.utils.net;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Network helpers.
 */
public class NetUtils {

	/**
	 * The broadcast addresses of this machine's network interfaces.
	 */
	public static List<InetAddress> listBroadcast() throws SocketException {
		List<InetAddress> list = new ArrayList<InetAddress>();
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())){
			for (InterfaceAddress ia : ni.getInterfaceAddresses()){
				// Java reports no broadcast address for IPv6 addresses, so they add nothing to the
				// list.
				if (ia.getBroadcast() != null){
					list.add(ia.getBroadcast());
				}
			}
		}
		return list;
	}
}
