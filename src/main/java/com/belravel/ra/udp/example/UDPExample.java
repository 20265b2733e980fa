package com.belravel.ra.udp.example;

import com.belravel.ra.udp.client.RAClientSend;
import com.belravel.ra.udp.client.RASetting;
import com.belravel.ra.udp.server.UDPServer;
import com.belravel.utils.exception.SiDCException;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * The library's example: starts a UDPServer on UDP_SEND, sends each command line argument to it
 * with RAClientSend and prints the broadcast copy that arrives on UDP_REC. Run it with
 * -Dra.broadcast=127.0.0.1.
 */
public class UDPExample {

	public static void main(String[] args) throws Exception {
		UDPServer server = new UDPServer(RASetting.UDP_SEND);
		server.start();
		// lets the server thread bind its port before the first command
		Thread.sleep(500);
		try (DatagramSocket rec = new DatagramSocket(RASetting.UDP_REC); DatagramSocket udp = new DatagramSocket()){
			rec.setSoTimeout(3000);
			InetSocketAddress target = new InetSocketAddress("127.0.0.1", RASetting.UDP_SEND);
			for (String command : args){
				new RAClientSend(udp, target, command.getBytes()).execute();
				System.out.println(command + ": reply received");
				DatagramPacket copy = new DatagramPacket(new byte[RASetting.UDP_BUFF], RASetting.UDP_BUFF);
				rec.receive(copy);
				System.out.println(command + ": broadcast " + new String(copy.getData(), 0, copy.getLength()));
			}
		}
		catch (SiDCException e){
			System.out.println("SiDCException " + e.getCode() + ": " + e.getMessage());
		}
		finally {
			server.close();
		}
	}
}
