/*
 * Shared UDP port numbers and the receive buffer size.
 */
package com.belravel.ra.udp.client;

public interface RASetting {

	public final static int UDP_SEND = 8025;
	public final static int UDP_REC = 8026;
	public final static int UDP_BUFF = 1024;
}
