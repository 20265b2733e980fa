/*
 * A thread that receives datagrams on one port, sends the sender a fixed reply and may broadcast
 * that reply to port UDP_REC. run calls initial, which opens the UDPConnection and then enters the
 * receive loop in execute. That loop lasts until isRunning is false. The broadcast address comes
 * from the "ra.broadcast" system property, or else from the first address in
 * NetUtils.listBroadcast that contains either of the two listed 10.x strings. close ends the loop
 * from another thread through the volatile flag.
 */
package com.belravel.ra.udp.server;

import com.belravel.ra.udp.UDPConnection;
import com.belravel.ra.udp.client.RASetting;
import com.belravel.ra.udp.intf.UDPProtocolIntf;
import com.belravel.utils.exception.SiDCException;
import com.belravel.utils.net.NetUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UDPServer extends Thread implements UDPProtocolIntf {

 private static final Logger logger = LoggerFactory.getLogger(UDPServer.class);
 
 /**
  * volatile so that a thread calling close sees the same connection.
  */
 private volatile UDPConnection udp;
 
 /**
  * volatile so the loop thread sees a false value written by close or setRunninng.
  */
 private volatile boolean isRunning = true;
 
 /**
  * Uses the wildcard address with the given port. No traffic flows until initial runs.
  */
 public UDPServer(int port){
	 udp = new UDPConnection(new InetSocketAddress(port));
 }
 
 /**
  * Blocks until the loop stops. Calling this directly instead of start() runs the server on the
  * caller's thread.
  */
 public void initial() throws SiDCException{
	 udp.initial();
	 execute();
 }
 
 @Override
 public void run(){
	 try {
		 initial();
	 } catch (SiDCException e) {
		logger.error(e.getMessage(), e);
	 }
 }
 
 @Override 
 public void execute() throws SiDCException{
		byte[] buffer = new byte[RASetting.UDP_BUFF];
		try {
			udp.getSocket().setBroadcast(true);
		} catch (IOException e) {
			throw new SiDCException(9999, e.getMessage(), e);
		}
		// The flag is checked only between packets, so a change takes effect after the current
		// receive returns or fails.
		while(isRunning){
			try {
				// A new packet is built on each pass so its length goes back to the full buffer
				// size, because receive shrinks it to the size of the last datagram.
				DatagramPacket receivePacket = new DatagramPacket(buffer, buffer.length);
				udp.getSocket().receive(receivePacket);
									
				// answer the sender directly, then broadcast the same answer
				byte[] reply = "resultOfCommand".getBytes();
				DatagramPacket dpres = new DatagramPacket(reply, reply.length, 
						new InetSocketAddress(receivePacket.getAddress().getHostAddress(), receivePacket.getPort()) );
				udp.getSocket().send(dpres);
					
				// no 10.x broadcast address here: the sender has its answer, nothing is broadcast
				InetAddress target = this.findBroadcastTarget();
				if (target != null){
					DatagramPacket dp = new DatagramPacket(reply, reply.length, target, RASetting.UDP_REC);
					udp.getSocket().send(dp);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
 }
 
 
 private InetAddress findBroadcastTarget() throws SiDCException {
   InetAddress targetHost = null;
   List<InetAddress> list = null;
   String setting = System.getProperty("ra.broadcast");

   if (setting != null){
      try{
         return InetAddress.getByName(setting);
      }
      catch (UnknownHostException uhe){
         throw new SiDCException(2002, uhe.getMessage(), uhe);
      }
   }
  
   try{
      list = NetUtils.listBroadcast();
   }
   catch (SocketException se){
      throw new SiDCException(2001, se.getMessage(), se);
   }

   if (list == null || list.isEmpty()){
      throw new SiDCException(2002, "Fail to load Broadcast Address.");
   }
	       
   for (InetAddress ia : list){
      // This is a substring test and not an equality test.
      if (ia.getHostAddress().indexOf("10.60.255.255") > -1){
        targetHost = ia;
        break;
      }

      if (ia.getHostAddress().indexOf("10.255.255.255") > -1){
        targetHost = ia;
        break;
      }
   }

   return targetHost;
 }
 
 @Override
 public void close(){
	 udp.close();
	 isRunning = false;
 }

 public boolean isStatus() {
	 return isRunning;
 }

 /**
  * Setting this to false stops the loop but leaves the socket open.
  */
 public void setRunninng(boolean isRunning) {
	 this.isRunning = isRunning;
 }
}
