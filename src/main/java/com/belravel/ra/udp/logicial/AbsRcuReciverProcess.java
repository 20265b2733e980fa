package com.belravel.ra.udp.logicial;

import com.belravel.utils.exception.SiDCException;

/**
 * Template of an RCU receiver process: execute() runs the hooks init, check and process in that
 * order; an exception from a hook stops the later ones.
 */
public abstract class AbsRcuReciverProcess {

	public void execute() throws SiDCException {
		init();
		check();
		process();
	}

	protected abstract void init() throws SiDCException;

	protected abstract void check() throws SiDCException;

	protected abstract void process() throws SiDCException;
}
