/*
 * Holds one datagram socket for a fixed local address: the constructor only stores the address,
 * initial() binds it, and close() releases it, so getSocket() returns null until initial()
 * succeeds.
 */
package com.belravel.ra.udp;

import com.belravel.utils.exception.SiDCException;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * The datagram socket of one local address: initial() binds it, close() closes it.
 */
public class UDPConnection {

	private InetSocketAddress address;
	private DatagramSocket socket;

	public UDPConnection(InetSocketAddress address){
		this.address = address;
	}

	public void initial() throws SiDCException {
		try {
			// A bind failure, such as a port already in use, becomes SiDCException code 2001 and
			// keeps the SocketException as its cause.
			socket = new DatagramSocket(address);
		} catch (SocketException se) {
			throw new SiDCException(2001, se.getMessage(), se);
		}
	}

	public DatagramSocket getSocket() {
		return socket;
	}

	public void close(){
		// Makes close() harmless before initial() or after a failed bind.
		if (socket != null){
			socket.close();
		}
	}
}
