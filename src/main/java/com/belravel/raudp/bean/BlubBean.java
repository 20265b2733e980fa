package com.belravel.raudp.bean;

import java.io.Serializable;

/**
 * One module of a room, held by RoomModuleBean.
 */
public class BlubBean implements Serializable {

	private static final long serialVersionUID = -2418596104723651983L;
}
