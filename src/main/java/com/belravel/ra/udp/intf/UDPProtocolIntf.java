/*
 * Contract: execute runs the UDP exchange and close releases the socket.
 */
package com.belravel.ra.udp.intf;

import com.belravel.utils.exception.SiDCException;

public interface UDPProtocolIntf {

	public void execute() throws SiDCException;
	public void close();
}
