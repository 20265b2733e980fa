package com.belravel.raudp.bean;

import java.io.Serializable;

/**
 * One module of a room, held by RoomModuleBean.
 */
public class CardBean implements Serializable {

	private static final long serialVersionUID = 3852160947315684290L;
}
