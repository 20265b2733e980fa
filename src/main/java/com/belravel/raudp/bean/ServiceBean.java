package com.belravel.raudp.bean;

import java.io.Serializable;

/**
 * One module of a room, held by RoomModuleBean.
 */
public class ServiceBean implements Serializable {

	private static final long serialVersionUID = -7725049367981136502L;
}
