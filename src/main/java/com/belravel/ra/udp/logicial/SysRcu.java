/*
 * A receiver process whose init, check and process hooks are all empty, so calling them has no
 * effect.
 */
package com.belravel.ra.udp.logicial;

import com.belravel.utils.exception.SiDCException;

public class SysRcu extends AbsRcuReciverProcess {

	@Override
	protected void init() throws SiDCException {
	
	}

	@Override
	protected void check() throws SiDCException {
	
	}

	@Override
	protected void process() throws SiDCException {
		
	}

}
