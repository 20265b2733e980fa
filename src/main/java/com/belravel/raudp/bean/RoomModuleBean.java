/*
 * Holds one room's id, name and its bulb, air-conditioning, service and card beans. There are no
 * setters, so every field is fixed at construction.
 */
package com.belravel.raudp.bean;

import java.io.Serializable;

public class RoomModuleBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the class stays
	 * compatible.
	 */
	private static final long serialVersionUID = -6790250149931199884L;
	
	private int id;
	private String name;
	/**
	 * Serializing this bean works only if the referenced bean types are serializable too.
	 */
	private BlubBean bulb;
	private AirconditionBean aircondition;
	private ServiceBean service;
	private CardBean card;
	
	
	public RoomModuleBean(int id, String name, BlubBean bulb, AirconditionBean aircondition, ServiceBean service,  CardBean card){
		this.id = id;
		this.name = name;
		this.bulb = bulb;
		this.aircondition = aircondition;
		this.service = service;
		this.card = card;
	}
	
	
	public int getId() {
		return id;
	}
		
	public ServiceBean getService() {
		return service;
	}


	public String getName() {
		return name;
	}
	
	public BlubBean getBulb() {
		return bulb;
	}
	
	public AirconditionBean getAircondition() {
		return aircondition;
	}
	
	public CardBean getCard() {
		return card;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SysRCUBean [\n\tid=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", bulb=");
		builder.append(bulb);
		builder.append(", aircondition=");
		builder.append(aircondition);
		builder.append(", service=");
		builder.append(service);
		builder.append(", card=");
		builder.append(card);
		builder.append("]");
		return builder.toString();
	}

}
