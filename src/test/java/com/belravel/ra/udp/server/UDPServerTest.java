/*
 * Runs UDPServer and RAClientSend against each other on loopback ports taken from RASetting. The
 * tests cover a reply together with a broadcast copy, a server with no broadcast target, a peer
 * that never answers, and a port that is already taken.
 */
package com.belravel.ra.udp.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.belravel.ra.udp.client.RAClientSend;
import com.belravel.ra.udp.client.RASetting;
import com.belravel.utils.exception.SiDCException;
import com.belravel.utils.net.NetUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.jupiter.api.Test;

/**
 * Server and sender on loopback; the pom sets ra.broadcast to 127.0.0.1.
 */
class UDPServerTest {

	@Test
	void senderGetsReplyAndBroadcastArrivesOnUdpRec() throws Exception {
		UDPServer server = new UDPServer(RASetting.UDP_SEND);
		server.start();
		// Gives the server thread time to bind before the first datagram is sent.
		Thread.sleep(500);
		RAClientSend sender = new RAClientSend(new DatagramSocket(), new InetSocketAddress("127.0.0.1", RASetting.UDP_SEND), "ON".getBytes());
		try (DatagramSocket rec = new DatagramSocket(RASetting.UDP_REC)){
			rec.setSoTimeout(3000);
			sender.execute();
			DatagramPacket copy = new DatagramPacket(new byte[RASetting.UDP_BUFF], RASetting.UDP_BUFF);
			rec.receive(copy);
			// The test expects the text "resultOfCommand" on UDP_REC after the sender's "ON"
			// command, and it fails if nothing arrives within the 3000 ms timeout.
			assertEquals("resultOfCommand", new String(copy.getData(), 0, copy.getLength()));
		}
		finally {
			sender.close();
			server.close();
		}
	}

	@Test
	void serverWithoutBroadcastTargetKeepsAnswering() throws Exception {
		String list = NetUtils.listBroadcast().toString();
		assumeTrue(!list.equals("[]") && !list.contains("/10."), "needs broadcast addresses, none of them 10.x");
		// Without ra.broadcast, the server has to send both replies with no broadcast target set;
		// the old value is put back in the finally block.
		String setting = System.clearProperty("ra.broadcast");
		UDPServer server = new UDPServer(RASetting.UDP_SEND);
		server.start();
		Thread.sleep(500);
		try {
			for (String command : new String[]{"ON", "OFF"}){
				RAClientSend sender = new RAClientSend(new DatagramSocket(), new InetSocketAddress("127.0.0.1", RASetting.UDP_SEND), command.getBytes());
				// Completes without an exception only if the server replies to each command.
				sender.execute();
				sender.close();
			}
		}
		finally {
			server.close();
			System.setProperty("ra.broadcast", setting);
		}
	}

	@Test
	void senderWithoutAnswerTimesOutAs9999() throws Exception {
		// Bound to a free loopback port and never read from, so the sender's request gets no
		// answer.
		try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())){
			RAClientSend sender = new RAClientSend(new DatagramSocket(), silent.getLocalSocketAddress(), "ON".getBytes());
			SiDCException e = assertThrows(SiDCException.class, sender::execute);
			sender.close();
			assertEquals(9999, e.getCode());
		}
	}

	@Test
	void portInUseFailsAs2001() throws Exception {
		try (DatagramSocket taken = new DatagramSocket(0)){
			// Port 0 let the system pick a free port, so a second bind to it fails in initial()
			// with code 2001.
			SiDCException e = assertThrows(SiDCException.class, () -> new UDPServer(taken.getLocalPort()).initial());
			assertEquals(2001, e.getCode());
		}
	}
}
