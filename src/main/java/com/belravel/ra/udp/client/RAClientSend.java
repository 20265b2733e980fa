/*
 * Sends one command datagram over a socket the caller supplies and waits for a single reply.
 * Socket failures become SiDCException codes, and the reply bytes are read but never used.
 */
package com.belravel.ra.udp.client;

import com.belravel.ra.udp.intf.UDPProtocolIntf;
import com.belravel.utils.exception.SiDCException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.net.SocketException;

public class RAClientSend implements UDPProtocolIntf {

	/**
	 * The caller supplies this socket, yet close() closes it.
	 */
	private DatagramSocket udp;
	private SocketAddress targetHost;
	private byte[] command;
	private final static int SEND_TIMEOUT = 3000;
	private final static int REC_TIMEOUT = 3000;
	
	public RAClientSend(DatagramSocket udp, SocketAddress targetHost, byte[] command){
		this.targetHost = targetHost;
		this.command = command;
		this.udp = udp;
	}
	
	@Override
	public void execute() throws SiDCException {
		try{
			
			udp.setSoTimeout(SEND_TIMEOUT);
			udp.send(new DatagramPacket(command, command.length, targetHost));
			byte[] buff = new byte[RASetting.UDP_BUFF];
			udp.setSoTimeout(REC_TIMEOUT);
			DatagramPacket receivePacket = new DatagramPacket(buff, buff.length);
			// This blocks for up to 3000 ms. Any datagram counts as success, and a reply longer
			// than UDP_BUFF bytes is cut short.
			udp.receive(receivePacket);
			
		}
		catch (SocketException se){
			throw new SiDCException(2001, se.getMessage(), se);
		}
		catch (IOException ioe){
			throw new SiDCException(9999, ioe.getMessage(), ioe);
		}
	}
	
	@Override
	public void close(){
		udp.close();
	}
}
