package com.belravel.raudp.bean;

import java.io.Serializable;

/**
 * One module of a room, held by RoomModuleBean.
 */
public class AirconditionBean implements Serializable {

	private static final long serialVersionUID = 6093817746253108427L;
}
